package app.ui.stops

import app.R
import app.ui.compose2.ButtonType
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.createDialogState
import com.talsatro.base.api.models.AvailableRoute
import com.talsatro.base.api.models.Stop
import com.talsatro.ui.BaseViewModel

/**
 * The manager's actions on the stops selected in a route's stop list.
 */
interface StopSelectionHandler {
    fun transferPressed()

    fun deletePressed()

    fun deselectPressed()

    fun exitSelectionMode()

    fun selectAllPressed()

    fun enterSelectionMode()
}

/**
 * The selection bar's state: whether a selection is under way, whether every stop is selected, and
 * which of delete or start-selection it offers.
 */
data class SelectionState(
    val selectionStarted: Boolean = false,
    val allSelected: Boolean = false,
    val showDelete: Boolean = false,
    val showStartSelection: Boolean = false,
)

/** Reposts the list; a stop id given scrolls to that stop. */
suspend fun StopSelectionHandlerImpl.refreshSelection(scrollToStopId: Long? = null) =
    postStops(startStopId = scrollToStopId)

/** Reposts the list; an index given scrolls to it. */
suspend fun StopSelectionHandlerImpl.updateSelectionState(scrollIndex: Int? = null) = postStops(scrollIndex)

/**
 * The delete confirmation's delete button: the stops are removed here and on the server
 * (DeleteSelectedStopsJob).
 */
fun StopSelectionHandlerImpl.deleteConfirmed(allStops: List<Stop>, ids: Set<Long>) {
    viewModel.errorState.value = BaseViewModel.UserFeedback("Stop delete submitted")
    coroutineConfig.launchOnIO { DeleteSelectedStopsJob(this@deleteConfirmed, allStops, ids).run() }
}

/**
 * A route picked in the transfer search: once confirmed (TransferConfirmDialog), the stops move to
 * it. Results other than routes are ignored.
 */
fun StopSelectionHandlerImpl.transferRouteChosen(ids: List<Long>, route: Any?) {
    if (route !is AvailableRoute) return
    viewModel.progressState.value = createDialogState(TransferConfirmDialog(ids, route, this))
}

/**
 * Asks what to do when completed stops are among those selected: No acts on the open ones only, Yes
 * on all of them.
 */
private fun completedStopsDialog(
    builder: DialogBuilder,
    completedCount: Int,
    onChoice: (incompleteOnly: Boolean) -> Unit,
) {
    builder.title = "$completedCount completed stops selected"
    builder.message = "Include the completed stops?"
    builder.buttons = listOf(
        DialogButtonBuilder(textRes = R.string.action_cancel),
        DialogButtonBuilder(textRes = R.string.action_no, onPress = { onChoice(true) }),
        DialogButtonBuilder(textRes = R.string.action_yes, type = ButtonType.POSITIVE, onPress = { onChoice(false) }),
    )
}

/** transferPressed's question when completed stops are selected. */
class TransferCompletedStopsDialog(
    private val completedStops: List<Stop>,
    private val selectedIds: LinkedHashSet<Long>,
    private val handler: StopSelectionHandlerImpl,
    private val allStops: List<Stop>,
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) = completedStopsDialog(builder, completedStops.size) {
        handler.navigateToTransfer(allStops, selectedIds, it)
    }
}

/** deletePressed's question when completed stops are selected. */
class DeleteCompletedStopsDialog(
    private val completedStops: List<Stop>,
    private val selectedIds: LinkedHashSet<Long>,
    private val handler: StopSelectionHandlerImpl,
    private val allStops: List<Stop>,
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) = completedStopsDialog(builder, completedStops.size) {
        handler.showDeleteConfirmation(allStops, selectedIds, it)
    }
}
