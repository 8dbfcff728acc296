package app.ui.compose2

class ExtendedFabLambda(
    val icon: j1.d_2?,
    val modifier: androidx.compose.ui.e_2.a_2?,
) : Cc.p_2 {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        val currentComposer = composer as K0.k_2
        if (((changed as Number).toInt() and 0xb) == 2 && currentComposer.t()) {
            currentComposer.z()
        } else {
            currentComposer.N(1112831494)
            currentComposer.F()
            val icon = this.icon
            // A null icon emits nothing. The fixed string "Extended FAB" is the content
            // description, and the tint comes from C0.l0_2.a_5's j().
            if (icon != null) {
                val tint = (currentComposer.m(C0.l0_2.a_5) as C0.k0_2).j()
                C0.Y1_2.b(icon, "Extended FAB", modifier, tint, currentComposer, 48, 0)
            }
        }
        return oc.E_2.a
    }
}
