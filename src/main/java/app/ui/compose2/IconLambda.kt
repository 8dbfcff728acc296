package app.ui.compose2

class IconLambda(
    val drawable: Int?,
    val image: j1.d_2?,
    val contentDescription: String?,
    val modifier: androidx.compose.ui.e_2?,
) : Cc.p_2 {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        val currentComposer = composer as K0.k_2
        if (((changed as Number).toInt() and 0xb) == 2 && currentComposer.t()) {
            currentComposer.z()
        } else {
            // Only the vector lookup sits between N and F. The draw call follows after F.
            currentComposer.N(384702689)
            val drawable = this.drawable
            // A drawable resource takes precedence over the image vector.
            val vector = if (drawable == null) image else B1.g_2.b(drawable, 8, currentComposer)
            currentComposer.F()
            // If both drawable and image are null, no icon is emitted. A drawable whose lookup
            // returns null also emits nothing.
            if (vector != null) {
                C0.Y1_2.b(vector, contentDescription, modifier, 0L, currentComposer, 0, 8)
            }
        }
        return oc.E_2.a
    }
}
