/*
 * Chooses a width fraction from screen width and scope size, then passes a LabeledSlotsContent
 * built from its own fields to C0.S_2.a at that width. The replaceable groups around each size
 * check keep slot positions consistent whichever branch runs.
 */
package app.notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.LayoutHelpers
import p0.m_2

class ConstrainedCardContent(
    val edgePadding: Dp,
    val footnote: String?,
    val title: String,
    val body: S0.b_2,
    val actions: S0.b_2,
) : Function3<m_2, Composer, Int, Unit> {

    override operator fun invoke(scope: m_2, composer: Composer, changed: Int) {
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            composer.startReplaceableGroup(494818711)
            composer.startReplaceableGroup(494819673)
            val wide = LayoutHelpers.isWideScreen(composer)
            composer.endReplaceableGroup()
            val fraction: Float
            // Wide screens take 0.45. Otherwise a scope.e() of at least 600 dp (say 720 dp) gives
            // 0.33, and anything smaller (say 400 dp) gives the full width.
            if (wide) {
                fraction = 0.45f
            } else {
                composer.startReplaceableGroup(494821428)
                val atLeast600 = scope.e() >= 600.dp
                composer.endReplaceableGroup()
                fraction = if (atLeast600) 0.33f else 1.0f
            }
            // Closes the group opened before the wide check, so both branches leave the group
            // stack balanced.
            composer.endReplaceableGroup()
            val widthModifier = modifier.fillMaxWidth(fraction)
            C0.S_2.a(widthModifier, null, 0L, 0L, null, 12,
                S0.c_2.c(-109199111, LabeledSlotsContent(edgePadding, footnote, title, body, actions), composer),
                composer, 1769472, 30)
        }
    }
}
