/*
 * Looks up the stop named by the event's stopId and, only if it exists, puts a new dialog state
 * built from ShowPickupNotificationFunction into viewModel.dialogState, replacing what it held; a
 * missing stop is dropped silently.
 */
package app.mainviewmodel

import app.managers.PickupNotificationEvent
import app.ui.compose2.createDialogState
import com.talsatro.base.api.models.Stop
import kotlinx.coroutines.CoroutineScope

class ShowPickupNotificationAction(
    private val viewModel: MainViewModel,
    private val shiftSession: PickupNotificationEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stop: Stop? =
            viewModel.stopsDaoLazy.value.getStop(shiftSession.stopId)
        if (stop == null) {
            return
        }
        val dialogState =
            createDialogState(ShowPickupNotificationFunction(shiftSession, stop))
        viewModel.dialogState.value = dialogState
    }
}
