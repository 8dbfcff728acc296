/*
 * Threshold config fixed at a fraction of 0.3: computeThreshold lerps from `from` toward `to` by
 * 0.3, and equality, hash code and string form all rest on that same constant.
 */
package app.ui2

import app.lang.Marker
import app.math.MathUtils
import app.unit.Density

@Marker
class FractionalThreshold() : ThresholdConfig {

    constructor(i: Int) : this()

    override fun computeThreshold(density: Density, from: Float, to: Float): Float {
        return MathUtils.lerp(from, to, 0.3f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            // Any two instances are equal, because both carry the same constant fraction and the
            // compareTo always yields 0.
            return other is FractionalThreshold && 0.3f.compareTo(0.3f) == 0
        }
    }

    override fun hashCode(): Int {
        return 0.3f.hashCode()
    }

    override fun toString(): String {
        return "FractionalThreshold(fraction=0.3)"
    }
}
