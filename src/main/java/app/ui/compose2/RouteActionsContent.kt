/*
 * Composes a fixed row of seven StopActionButton calls for one stop, each given a label, an icon,
 * a Boolean flag and a click action. The flags are worked out from the stop's type and completion
 * and from the isBusy, canSkip, isAttempted and showCall values passed in. Most click actions call
 * back into the StopSelectionListener with the stop or its id, so the screen that owns the
 * listener decides what each tap does.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.stops.StopSelectionListener
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bottomsheet.ActionLambda
import app.manifest.ClickActionFactory
import app.route.menu.StopSortActions
import app.ui.compose2.R.string as StopConstants
import app.ui.compose2.StopActionButton as ChipButton
import app.ui.compose2.StopActionButton as IconTextButton

/**
 * The open stop's action chips (resume route, change status, navigate, scan, delivered, attempt, call), each
 * shown as its stop's state allows; My Drive's open stop draws them.
 */
class RouteActionsContent(
    val stopDisplay: StopDisplay,
    val isBusy: Boolean,
    val canSkip: Boolean,
    val isAttempted: Boolean,
    val showCall: Boolean,
    val handler: StopSelectionListener
) {
    @Composable
    operator fun invoke() {
        val event = stringResource(R.string.action_resume_route)
        val icon = Icons.AutoMirrored.Filled.KeyboardArrowRight
        val stop = stopDisplay

        // All three must hold, so resume route is only on for a completed delivery or pickup stop
        // that asks for it.
        val enabled = stop.showResumeRoute && stop.isStopTypeDeliveryOrPickup && stop.stopCompleted
        // IconTextButton and ChipButton are both import aliases of StopActionButton; this call
        // passes a Modifier, a string and an ImageVector, while the rest pass resource ids.
        IconTextButton(
            Modifier,
            event,
            icon,
            enabled,
            StopSortActions(2, handler, stop)
        )
        // Change status button
        val id2 = R.string.action_change_status
        // Needs the stop completed, the reverse of scan, delivered and attempt, so for a delivery
        // or pickup stop the change-status button is never on at the same time as those three.
        ChipButton(
            id2,
            R.drawable.baseline_edit_24, !isBusy && stop.isStopTypeDeliveryOrPickup && stop.stopCompleted,
            ClickActionFactory(1, handler, stop)
        )
        // Navigate button
        ChipButton(
            R.string.action_start,
            R.drawable.outline_navigation_24, !isBusy, StopRouteAction(handler, stop)
        )
        // Scan button
        val showScan = stop.isStopTypeDeliveryOrPickup && !stop.stopCompleted && canSkip
        ChipButton(
            stop.actionScanDelivery,
            R.drawable.ic_scan_barcode, showScan, ActionLambda(1, handler, stop)
        )
        // Delivered button
        val showDelivered = stop.isStopTypeDeliveryOrPickup && !stop.stopCompleted && !canSkip
        // The label comes from the stop itself via getActionCode, so it can change with
        // isAttempted.
        ChipButton(
            stop.getActionCode(isAttempted),
            R.drawable.outline_check_24, showDelivered, { handler.scrollToStop(stop.stopId) }
        )
        // Attempt button
        val showAttempt = stop.isStopTypeDeliveryOrPickup && !stop.stopCompleted && !canSkip
        // isAttempted true switches the attempt label to action_attempted_and_go; false keeps
        // action_attempted.
        val attemptLabel: Int = if (isAttempted) StopConstants.action_attempted_and_go else StopConstants.action_attempted
        ChipButton(
            attemptLabel,
            R.drawable.outline_cancel_24, showAttempt, { handler.selectStop(stop.stopId) }
        )
        // Call button
        val cid2 = R.string.action_call
        // orEmpty turns a null phone into an empty string, so setQuery always gets a non-null
        // value.
        ChipButton(
            cid2,
            R.drawable.outline_call_24, showCall, { handler.setQuery(stop.phone.orEmpty()) }
        )
    }
}
