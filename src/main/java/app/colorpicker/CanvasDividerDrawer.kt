package app.colorpicker

import d1.f_2
import g1.d_2
import g1.h_2

class CanvasDividerDrawer(
    private val color: Long,
    private val errorColor: Long,
    private val showError: Boolean,
) : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        // Fills a circle, then strokes a ring inside its edge
        val width = Float.fromBits((scope.j() shr 32).toInt())
        val height = Float.fromBits((scope.j() and 0xffffffffL).toInt())
        val half = 2f
        val centerX = width / half
        val centerY = height / half
        // Packed the same way: x in the high half, y in the low half.
        val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
        val radius = f_2.c(scope.j()) / half
        d_2.g1(scope, color, radius, center, null, 120)
        val ringCenter = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
        // The inset (2 or 1) is half the matching stroke width below (4 or 2).
        val ringRadius = f_2.c(scope.j()) / half - (if (showError) scope.U0(half) else scope.U0(1f))
        val stroke = h_2(if (showError) scope.U0(4f) else scope.U0(half), 0.0f, 0, 0, 30)
        d_2.g1(scope, errorColor, ringRadius, ringCenter, stroke, 104)
    }
}
