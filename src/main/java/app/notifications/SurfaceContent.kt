/*
 * Outer layer of the card chain. It pads the full-width area by outerPadding on start, top and
 * end, applies insets, and aligns a ConstrainedCardContent to the top centre; that content sizes
 * the card and fills it with LabeledSlotsContent.
 */
package app.notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.compose2.ComposeExtKt

class SurfaceContent(
    val outerPadding: Dp,
    val contentPadding: Dp,
    val footnote: String?,
    val title: String,
    val body: S0.b_2,
    val actions: S0.b_2,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fullWidth = Modifier.fillMaxWidth(1.0f)
            val padded = ComposeExtKt.withInsets(fullWidth.padding(start = outerPadding, top = outerPadding, end = outerPadding))
            val alignment = Alignment.TopCenter
            // contentPadding is passed down as the inner edgePadding, so the two paddings apply at
            // different levels.
            p0.l_2.a(padded, alignment, false,
                S0.c_2.c(1035516412, ConstrainedCardContent(contentPadding, footnote, title, body, actions), composer),
                composer, 3120, 4)
        }
    }
}
