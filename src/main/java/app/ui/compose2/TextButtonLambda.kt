package app.ui.compose2

import java.util.Locale

class TextButtonLambda(
    val icon: j1.d_2?,
    val label: String,
    val colors: C0.r0_2,
    val enabled: Boolean,
    val style: G1.M_2?,
    val iconSize: Float,
) : Cc.q_2 {
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        scope as p0.n0_2
        val currentComposer = composer as K0.k_2
        val dirty = (changed as Number).toInt()
        // Nothing is emitted only when the bits under 0x51 read exactly 16 and t() is true.
        if ((dirty and 0x51) == 16 && currentComposer.t()) {
            currentComposer.z()
        } else {
            currentComposer.N(1185458827)
            val enabled = this.enabled
            val colors = this.colors
            val icon = this.icon
            // The icon and its spacer appear only when icon is non-null. label doubles as the
            // icon's content description.
            if (icon != null) {
                // The icon and the text each read colors.b(enabled), so both follow enabled the
                // same way.
                val iconColor = (colors.b(enabled, currentComposer).value as e1.w_2).a
                val iconModifier = androidx.compose.foundation.layout.g_2.m(androidx.compose.ui.e_2.a_2.f, iconSize)
                C0.Y1_2.b(icon, label, iconModifier, iconColor, currentComposer, 0, 0)
                ButtonIconSpacer(0, currentComposer)
            }
            currentComposer.F()
            // Locale.ROOT keeps uppercasing independent of the device locale.
            val text = label.uppercase(Locale.ROOT)
            C0.v5_2.c(
                text, null, (colors.b(enabled, currentComposer).value as e1.w_2).a, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, style, currentComposer, 0, 0, 65530,
            )
        }
        return oc.E_2.a
    }
}
