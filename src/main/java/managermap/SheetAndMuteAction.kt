/*
 * Runs one of two click actions chosen by kind. Kind 0 collapses the bottom sheet in the given
 * coroutine scope, and any other value toggles navigation mute.
 */
package managermap

import app.navigation.ui.MyNavigatorViewModel
import app.navigation.ui.ToggleMutedCoroutine
import app.navigation.TurnByTurnNavigationManager
import app.bottomsheet.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetAndMuteAction(
    private val kind: Int,
    private val target: Any,
    private val arg: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as CoroutineScope).launch(block = BottomSheetShowCoroutine(arg as BottomSheetState))

            else ->
                (target as MyNavigatorViewModel).apply {
                    // The mute value is read at click time and handed to the toggle coroutine,
                    // after the event is logged.
                    val muted = (arg as TurnByTurnNavigationManager).muted.value
                    logger.log("navigation_toggle_mute")
                    launchMain(ToggleMutedCoroutine(this, muted, null))
                }
        }
    }
}
