package app.ui.compose2

class WidthFractionBlock(
    val widthFraction: Float
) : (e1.G_2) -> Unit {
    /**
     * Example: a width of 200 at fraction 0.5 gives 100 minus layer.U0(7.5f).
     */
    override fun invoke(layer: e1.G_2) {
        // The layer width is stored in the upper 32 bits of the packed size
        layer.l(Float.fromBits((layer.j() shr 32).toInt()) * widthFraction - layer.U0(7.5f))
    }
}
