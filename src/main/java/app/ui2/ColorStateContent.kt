/*
 * Composable content lambda: unless the composer may skip it, it passes colorState's current value
 * through ColorLocals.LocalColor and hands the result, with EditAnnotationViewModel content built
 * from all six properties, to a further composable call.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

class ColorStateContent(
        val owner: ContentOwner,
        val colorState: State<e1.w_2>,
        val content: S0.b_2,
        val overlay: S0.b_2,
        val enabled: Boolean,
        val visible: Boolean
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // Low bits of changed equal to 2 allow skipping.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val providedColor = ColorLocals.LocalColor.b(colorState.value)
            K0.B_2.a(
                    providedColor,
                    S0.c_2.c(1582291359, EditAnnotationViewModel(owner, colorState, content, overlay, enabled, visible), composer),
                    composer,
                    56
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
