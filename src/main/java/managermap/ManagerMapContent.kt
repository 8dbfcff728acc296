/*
 * Draws one of two screens when called with a composer. With kind 0, the three stored values are
 * cast to a ManagerHost, an AppNavigator and a CloseAction and passed to ManagerMapScreen. With
 * any other kind, they are cast to a new-stop UI state, a marker state and a three-argument
 * content lambda for NewStopMap. Both branches return Unit.
 */
package managermap

import Id.H_2
import K0.k_2
import app.manager.CloseAction
import app.manager.ManagerHost
import app.navigation.AppNavigator
import app.ui.newstop.NewStopViewModel
import app.ui.newstop.map.NewStopMap
import r9.r0_2

class ManagerMapContent(
    val primary: Any?, val secondary: Any?, val tertiary: Function<*>, unused: Int, val kind: Int
) : Function2<k_2, Int, Any?> {

    override fun invoke(composer: k_2, changed: Int): Any? {
        val t = when (kind) {
            0 -> {
                val host = primary as ManagerHost
                val navigator = secondary as AppNavigator
                val closeAction = tertiary as CloseAction
                ManagerMapScreen(host, navigator, closeAction, composer, H_2.t(9))
                Unit
            }

            else -> {
                val uiState = primary as NewStopViewModel.UiState
                val newStopMarkerState = secondary as r0_2
                // Only the Function3 shape is checked by this cast; its argument types are not.
                @Suppress("UNCHECKED_CAST")
                val content = tertiary as Function3<Any?, k_2, Int, Unit>
                NewStopMap(uiState, newStopMarkerState, content, composer, H_2.t(9))
                Unit
            }
        }
        return t
    }
}
