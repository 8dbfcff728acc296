package app.ui.compose2

class TriangleCanvasDraw(
    val strokeWidth: Float,
    val labelHeight: Long
) : (g1.d_2) -> Unit {
    override fun invoke(drawScope: g1.d_2) {
        // The canvas size is packed as width in the upper and height in the lower 32 bits
        val centerX = Float.fromBits((drawScope.j() shr 32).toInt()) / 2.0f
        // The tip sits a third of the way down, at the horizontal centre. Example: a 300 by 300
        // canvas puts it at (150, 100).
        val tipY = Float.fromBits((drawScope.j() and 0xffffffffL).toInt()) / 3.0f
        val path: e1.k_2 = e1.m_2.a()
        // The triangle's points are the top-left corner, the top-right corner and the tip, so it
        // points downwards.
        path.k(0.0f, 0.0f)
        path.q(Float.fromBits((drawScope.j() shr 32).toInt()), 0.0f)
        path.q(centerX, tipY)
        path.close()
        val color = labelHeight
        g1.d_2.b0(drawScope, path, color, 0.0f, null, 60)
        // The centre line is drawn only when strokeWidth is positive. It runs from U0(2f) below
        // the tip down to the bottom edge.
        if (strokeWidth > 0.0f) {
            val lineStartY = drawScope.U0(2f) + tipY
            // Points are packed like the size: x in the upper 32 bits and y in the lower 32.
            val lineStart = (centerX.toRawBits().toLong() shl 32) or (lineStartY.toRawBits().toLong() and 0xffffffffL)
            val height = Float.fromBits((drawScope.j() and 0xffffffffL).toInt())
            g1.d_2.O0(drawScope, color, lineStart,
                (centerX.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                5.0f, 0, 496)
        }
    }
}
