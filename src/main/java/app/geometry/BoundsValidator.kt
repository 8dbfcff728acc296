package app.geometry

import D1.s_2
import d1.c_2
import kotlin.math.abs

class BoundsValidator {

    companion object {

        // Packs the absolute x/y distances between consecutive points, combines them and
        // checks whether the combined y part stays below the combined x part.
        fun hasValidBounds(shapes: ArrayList<s_2>): Boolean {
            // With fewer than two points there is no consecutive pair, so this passes.
            if (shapes.size < 2) return true
            val diffs = shapes.zipWithNext { a, b ->
                val deltaX = abs(
                    Float.fromBits((a.e().c() shr 32).toInt()) - Float.fromBits((b.e().c() shr 32).toInt())
                )
                val deltaY = abs(
                    Float.fromBits((a.e().c() and 0xffffffffL).toInt()) -
                        Float.fromBits((b.e().c() and 0xffffffffL).toInt())
                )
                // Packs the absolute x distance into the high 32 bits and y into the low 32;
                // masking y keeps sign extension out of the x half.
                return@zipWithNext c_2(
                    (deltaX.toRawBits().toLong() shl 32) or (deltaY.toRawBits().toLong() and 0xffffffffL)
                )
            }
            // The reduce is safe because two or more points give at least one pair.
            val total = diffs.reduce { r1, r2 -> c_2(c_2.h(r1.a, r2.a)) }.a
            // Compares the low half (combined y) against the high half (combined x).
            return Float.fromBits((total and 0xffffffffL).toInt()) < Float.fromBits((total shr 32).toInt())
        }
    }
}
