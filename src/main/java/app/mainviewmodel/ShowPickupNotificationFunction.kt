package app.mainviewmodel

import app.R
import app.admin.toStopItem
import app.managers.PickupEventType
import app.managers.PickupNotificationEvent
import app.ui.compose2.DialogBuilder
import app.ui.compose2.addDefaultPositiveAction
import app.ui.compose2.buttons
import com.talsatro.base.api.models.Stop

/**
 * The pickup alert dialog of [event]: its title tells whether the stop's pickup is close or has
 * ended, and the main screen draws the stop's summary from extraInfo["stop"] (a StopDisplay).
 */
class ShowPickupNotificationFunction(
    private val event: PickupNotificationEvent,
    private val stop: Stop,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.titleRes = when (event.type) {
            PickupEventType.UPCOMING -> R.string.pickup_upcoming_title
            PickupEventType.ENDED -> R.string.pickup_ended_title
        }
        dialog.extraInfo = mapOf("stop" to stop.toStopItem())
        dialog.buttons { addDefaultPositiveAction() }
    }
}
