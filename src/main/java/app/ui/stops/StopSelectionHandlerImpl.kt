/*
 * Tracks which stops are selected and turns the current stops into display state for a list and a
 * map. postStops does most of the work: it filters the stops through stopRepository, sorts them on
 * compDispatcher, sets buttonState inside doOnMain, emits a flat list to stopsFlow and stores
 * location groups in stopsState. Selection actions change selectedIds and then call postStops in
 * an IO coroutine. Transfer and delete first check for completed stops among the selection and, if
 * there are any, put a dialog into viewModel.progressState. stops, selectedIds and selectionMode
 * are shared mutable state that both the IO coroutines and the doOnMain blocks use.
 */
package app.ui.stops

import analytics.CompositeAnalyticsTracker
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.R
import app.admin.toStopItem
import app.api2.createBufferedChannel
import app.api2.doOnMain
import app.manager.StopFilterManager
import app.manager.WorkScheduler
import app.maps2.RouteStateManager
import app.repo.UserRepository
import app.route.menu.StopFilterHandler
import app.route.menu.StopSortMenuHandler
import app.support3.EventBus
import app.ui.compose2.ButtonType
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopDisplayListState
import app.ui.compose2.createDialogState
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.OfflineStopActionDao
import com.talsatro.base.api.models.OfflineTransferDao
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopsDao
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.ui.BaseViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.math.max
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ui.search.SearchableHandlerImpl

class StopSelectionHandlerImpl(
    val viewModel: BaseViewModel,
    val stopRepository: StopFilterHandler,
    val stopPostingService: StopSortMenuHandler,
    val stopCallbacks: SearchableHandlerImpl,
    val multiSelectEnabled: Boolean
) : StopSelectionHandler, KoinComponent {
    /**
     * Compose state for the selection buttons; postStops writes it, and only inside doOnMain
     * blocks.
     */
    val buttonState = mutableStateOf(SelectionState())
    val stopsFlow: MutableSharedFlow<StopDisplayListState> = createBufferedChannel()
    val scrollPositionFlow: MutableSharedFlow<Int> = createBufferedChannel()
    /**
     * Holds one inner list per distinct googleLatLng, in sorted order, for the map.
     */
    val stopsState = MutableStateFlow<PersistentList<PersistentList<StopDisplay>>>(persistentListOf())
    /**
     * Each reader takes a toList() copy first, so a pass works on one snapshot even if the field
     * is reassigned meanwhile.
     */
    var stops: List<Stop> = emptyList()
    /**
     * Keeps ids in insertion order; the dialogs and helpers below get this same set object, not a
     * copy.
     */
    val selectedIds = LinkedHashSet<Long>()
    /**
     * Decides the map highlight (selected ids versus focused route) and the button flags in
     * postStops.
     */
    var selectionMode = false
    val coroutineConfig: CoroutineConfig = get()
    val repository: StopFilterManager = get()

    // Dependencies resolved on first access
    val analyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CompositeAnalyticsTracker>() }

    val stopsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<TalsaTroApiService>() }

    val selectionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<OfflineStopActionDao>() }

    val preferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserRepository>() }

    val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<WorkScheduler>() }

    val userLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<OfflineTransferDao>() }

    val currentStopLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RouteStateManager>() }

    val featureLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<StopsDao>() }

    val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<EventBus>() }

    init {
        // Every value from stopFlow triggers a full rebuild; the emitted value itself is not used.
        coroutineConfig.launchOnIO(viewModel.viewModelScope) { stopRepository.stopFlow.collect { postStops() } }
        coroutineConfig.launchOnIO(viewModel.viewModelScope) { StopSelectionSubscriber(this@StopSelectionHandlerImpl).subscribe() }
    }

    override fun transferPressed() {
        // With nothing selected there is nothing to transfer, so no event is logged and no dialog
        // is shown.
        if (selectedIds.isEmpty()) return
        analyticsLazy.value.logNamedEvent("manager_transfer_stops")
        val allStops = stops.toList()
        // For example, if stops 4 and 7 are selected and 7 is completed, completedStops is [7] and
        // the dialog path is taken.
        val completedStops = allStops.filter { it.id in selectedIds && it.isCompleted() }
        if (completedStops.isNotEmpty()) {
            val dialog = createDialogState(
                TransferCompletedStopsDialog(
                    completedStops,
                    selectedIds,
                    this,
                    allStops
                )
            )
            // The dialog replaces whatever progressState held.
            viewModel.progressState.value = dialog
        } else {
            navigateToTransfer(allStops, selectedIds, false)
        }
    }

    override fun deletePressed() {
        if (selectedIds.isEmpty()) return
        analyticsLazy.value.logNamedEvent("manager_delete_stops")
        val allStops = stops.toList()
        val completedStops = allStops.filter { it.id in selectedIds && it.isCompleted() }
        if (completedStops.isNotEmpty()) {
            val dialog = createDialogState(
                DeleteCompletedStopsDialog(
                    completedStops,
                    selectedIds,
                    this,
                    allStops
                )
            )
            viewModel.progressState.value = dialog
        } else {
            showDeleteConfirmation(allStops, selectedIds, false)
        }
    }

    /**
     * Clears selectedIds on the calling thread before the coroutine starts, then rebuilds the
     * display.
     */
    override fun deselectPressed() {
        selectedIds.clear()
        coroutineConfig.launchOnIO(viewModel.viewModelScope) {
            val allStops = stops.toList()
            val filtered = stopRepository.filterStops(allStops)
            doOnMain {
                filtered.forEach { allStops ->
                    selectedIds.remove(allStops.id)
                }
            }
            postStops()
        }
    }

    override fun exitSelectionMode() {
        // The flag is cleared before deselectPressed so the postStops it launches sees
        // selectionMode false.
        selectionMode = false
        deselectPressed()
    }

    override fun selectAllPressed() {
        coroutineConfig.launchOnIO(viewModel.viewModelScope) {
            val allStops = stops.toList()
            // Only stops that pass the current filter are added. With 10 stops and 6 passing,
            // selectedIds holds 6, so allSelected in postStops stays false.
            val filtered = stopRepository.filterStops(allStops)
            doOnMain {
                filtered.forEach { allStops ->
                    selectedIds.add(allStops.id)
                }
            }
            postStops()
        }
    }

    override fun enterSelectionMode() {
        selectionMode = true
        coroutineConfig.launchOnIO(viewModel.viewModelScope) {
            postStops()
        }
    }

    /**
     * focusedStopId is emitted as a scroll value as it stands; startStopId is first turned into a
     * group index.
     */
    suspend fun postStops(focusedStopId: Int? = null, startStopId: Long? = null) {
        val allStops = stops.toList()
        // With no stops empty lists are emitted and buttonState is reset to match.
        if (allStops.isEmpty()) {
            stopsFlow.emit(StopDisplayListState(stops = persistentListOf()))
            stopsState.value = persistentListOf()
            doOnMain {
                // allSelected is false here because there is nothing to select.
                buttonState.value = SelectionState(
                    selectionStarted = (multiSelectEnabled && selectedIds.isNotEmpty()) || selectionMode,
                    allSelected = false,
                    showDelete = multiSelectEnabled.not() && selectionMode.not(),
                    showStartSelection = multiSelectEnabled.not() && selectionMode
                )
            }
            return
        }
        val filteredStops = stopRepository.filterStops(
            allStops,
            selectedIds + setOf(currentStopLazy.value.focusedRouteId)
        )
        // Sorting runs on compDispatcher; execution returns to the calling context afterwards.
        val sortedStops = withContext(
            coroutineConfig.compDispatcher
        ) {
            stopPostingService.sortStops(filteredStops)
        }

        doOnMain {
            // With multiSelectEnabled and two ids selected, selectionStarted is true even outside
            // selectionMode. showDelete is true only when neither multi-select nor selectionMode
            // is on.
            buttonState.value = SelectionState(
                selectionStarted = (multiSelectEnabled && selectedIds.isNotEmpty()) || selectionMode,
                allSelected = selectedIds.size == stops.size,
                showDelete = multiSelectEnabled.not() && selectionMode.not(),
                showStartSelection = multiSelectEnabled.not() && selectionMode
            )
        }

        val listDataBuilder = persistentListOf<StopDisplay>().builder()
        sortedStops.forEach { stop ->
            listDataBuilder.add(
                element = stop.toStopItem().copy(
                    isSelected = selectedIds.contains(stop.id)
                )
            )
        }
        // The flat list marks isSelected from selectedIds whether or not selectionMode is on.
        stopsFlow.emit(StopDisplayListState(stops = listDataBuilder.build()))

        // Stops sharing a location are grouped together for the map
        val groupedStops = sortedStops.groupBy { it.googleLatLng }
        val items = persistentListOf<PersistentList<StopDisplay>>().builder()
        // groupBy keeps keys in order of first appearance, so the groups follow the sort order.
        groupedStops.values.forEach { stops ->
            val stopItems = persistentListOf<StopDisplay>().builder()
            stops.forEach { stop ->
                stopItems.add(
                    stop.toStopItem().copy(
                        isSelected = if (selectionMode) {
                            // In selection mode the map highlights the selected stops.
                            selectedIds.contains(stop.id)
                        } else {
                            // Outside selection mode only the stop matching the focused route id
                            // is highlighted.
                            stop.id == currentStopLazy.value.focusedRouteId
                        }
                    )
                )
            }
            items.add(stopItems.build())
        }
        val groupedItems = items.build()
        stopsState.value = groupedItems

        focusedStopId?.let {
            scrollPositionFlow.emit(it)
        }

        startStopId?.let { stopId ->
            val index = groupedItems.indexOfFirst { it.any { it.stopKey == stopId } }
            scrollPositionFlow.emit(max(0, index))
        }
    }

    fun showDeleteConfirmation(
        allStops: List<Stop>,
        selectedIds: LinkedHashSet<Long>,
        incompleteOnly: Boolean
    ) {
        // incompleteOnly leaves out completed stops, as chosen from the completed-stops dialog
        // path.
        val ids = if (incompleteOnly) {
            allStops.filter { stop -> stop.id in selectedIds && !stop.isCompleted() }.map { it.id }
                .toSet()
        } else {
            // Here ids is the live selectedIds set, so later changes to the selection before the
            // button is pressed show up in deleteConfirmed.
            selectedIds
        }
        val count = ids.size
        // count is the plural quantity; the message format also takes count as its argument.
        val title = get<Context>().resources.getQuantityString(R.plurals.delete_stops_confirm_title, count)
        val message = get<Context>().resources.getQuantityString(R.plurals.delete_stops_confirm_format, count, count)

        // Cancel has no onPress; Delete passes the allStops snapshot and ids that were captured
        // when the dialog was built.
        viewModel.progressState.value = DialogBuilder(
            title = title,
            message = message,
            buttons = listOf(
                DialogButtonBuilder(
                    textRes = R.string.action_cancel
                ),
                DialogButtonBuilder(
                    textRes = R.string.action_delete,
                    type = ButtonType.POSITIVE,
                    onPress = { deleteConfirmed(allStops, ids) }
                )
            )
        )
    }

    fun navigateToTransfer(
        allStops: List<Stop>,
        selectedIds: LinkedHashSet<Long>,
        incompleteOnly: Boolean
    ) {
        // Both branches give a List, so the ids are fixed now and later selection changes do not
        // reach the transfer.
        val ids = if (incompleteOnly) {
            allStops.filter { stop -> stop.id in selectedIds && !stop.isCompleted() }.map { it.id }
        } else {
            selectedIds.toList()
        }
        // The chosen route arrives through the search callback, and transferRouteChosen then gets
        // it with these ids.
        stopCallbacks.showSearch { route -> transferRouteChosen(ids, route) }
    }
}
