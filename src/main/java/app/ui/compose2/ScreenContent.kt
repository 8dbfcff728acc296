/*
 * Draws a screen scaffold from the given parts and, when showDebug is set, three debug composables
 * after it, all fed the same navigator view model. The navigator's errorState is read on every
 * call and passed to the scaffold with the caller's options, events, content and overlay.
 */
package app.ui.compose2

import app.ui.model.ScreenOptions
import com.talsatro.ui.BaseViewModel

class ScreenContent(
    val maxLines: Int,
    val onClick: () -> Unit,
    val state: C0.R3_2,
    val navigator: BaseViewModel,
    val uiEvents: ScreenEvents,
    val options: ScreenOptions,
    val showTopBar: Boolean,
    val content: (p0.n0_2, K0.k_2, Int) -> Unit,
    val overlay: S0.b_2,
    val showDebug: Boolean
) : (K0.k_2, Int) -> Unit {
    override fun invoke(composer: K0.k_2, changed: Int) {
        // For example, changed = 2 masks with 0xb to 2; if composer.t() is also true, only
        // composer.z() runs and neither the scaffold nor the debug views are drawn.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.z()
        } else {
            val navigator = this.navigator
            val errorState = navigator.errorState
            ToolbarComposables.ScreenScaffold(maxLines, onClick, state, errorState, uiEvents, options, showTopBar, content, overlay, composer, 0)
            if (showDebug) {
                ScreenComposables.DebugPanel(navigator, composer, 8)
                ScreenComposables.DebugMessages(navigator, state, composer, 8)
                ScreenComposables.DebugActions(navigator, composer, 8)
            }
        }
    }
}
