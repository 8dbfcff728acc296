package app.ui.compose2

import java.util.Locale

class ButtonLabelLambda(
    val text: String,
    val colors: C0.r0_2,
    val enabled: Boolean,
    val modifier: androidx.compose.ui.e_2?,
    val fontSize: Long,
    val textAlign: R1.h_2?,
    val style: G1.M_2?,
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
            // Locale.ROOT keeps uppercasing independent of the device locale. Under Turkish rules
            // "i" would become "İ".
            val label = text.uppercase(Locale.ROOT)
            val textColor = (colors.b(enabled, currentComposer).value as e1.w_2).a
            C0.v5_2.c(
                label, modifier, textColor, fontSize, null, null, 0L, textAlign, 0L, 0, false, 0, 0, null, style,
                currentComposer, 0, 0, 65008,
            )
        }
        return oc.E_2.a
    }
}
