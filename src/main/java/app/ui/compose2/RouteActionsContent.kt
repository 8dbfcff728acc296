package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.stops.StopSelectionListener

class RouteActionsContent(
    val stopDisplay: StopDisplay,
    val isBusy: Boolean,
    val canSkip: Boolean,
    val isAttempted: Boolean,
    val showCall: Boolean,
    val handler: StopSelectionListener
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When no input changed and the composer allows skipping, the whole group is reused.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val event = stringResource(R.string.action_resume_route, composer)
        val icon = E0.C_2.a()
        val stop = stopDisplay

        // Resume is enabled only for completed, editable delivery or pickup stops.
        val enabled = stop.isEditable && stop.isStopTypeDeliveryOrPickup && stop.stopCompleted
        IconTextButton(
            null,
            event,
            icon,
            enabled,
            StopSortActions(2, handler, stop),
            composer,
            0
        )
        // Change status button
        val id2 = R.string.action_change_status
        // Changing status needs a completed delivery or pickup stop and no work in progress.
        ChipButton(
            id2,
            R.drawable.baseline_edit_24, !isBusy && stop.isStopTypeDeliveryOrPickup && stop.stopCompleted,
            ClickActionFactory(1, handler, stop),
            composer, 0
        )
        // Navigate button
        ChipButton(
            R.string.action_start,
            R.drawable.outline_navigation_24, !isBusy, StopRouteAction(handler, stop),
            composer, 0
        )
        // Scan button
        val showScan = stop.isStopTypeDeliveryOrPickup && !stop.stopCompleted && canSkip
        // For open delivery or pickup stops, canSkip chooses between this scan chip and the
        // delivered and attempt chips.
        ChipButton(
            stop.actionScanDelivery,
            R.drawable.ic_scan_barcode, showScan, ActionLambda(1, handler, stop),
            composer, 0
        )
        // Delivered button
        val showDelivered = stop.isStopTypeDeliveryOrPickup && !stop.stopCompleted && !canSkip
        // Shown only when scan is hidden, so scan and delivered never appear together.
        ChipButton(
            stop.getActionCode(isAttempted),
            R.drawable.outline_check_24, showDelivered, ActionInvoker(2, handler, stop),
            composer, 0
        )
        // Attempt button
        val showAttempt = stop.isStopTypeDeliveryOrPickup && !stop.stopCompleted && !canSkip
        // The attempt label depends on whether the stop was already attempted.
        val attemptLabel: Int = if (isAttempted) StopConstants.action_attempted_and_go else StopConstants.action_attempted
        ChipButton(
            attemptLabel,
            R.drawable.outline_cancel_24, showAttempt, TrainingAction(2, handler, stop),
            composer, 0
        )
        // Call button
        val cid2 = R.string.action_call
        // Shown purely on showCall, regardless of stop type or state.
        ChipButton(
            cid2,
            R.drawable.outline_call_24, showCall, ClearSearchLambda(2, handler, stop),
            composer, 0
        )
    }
}
