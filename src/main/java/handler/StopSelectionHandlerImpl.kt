package app.ui.stops

import app.analytics.service.ClientSink
import androidx.lifecycle.viewModelScope
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.ui.BaseViewModel
import app.compose.util.SwitchLambda
import injection.ServiceProvider
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.math.max
import lazyinject.ScopedProvider
import listutils.snapshotOf
import app.manager.StopFilterManager
import mappers.toStopItem
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.StopDisplayListState
import models.StopItem
import models.createDialogState
import navigation.CurrentStopProvider
import app.notifications.CheckedToggleHandler
import app.offlinemaps.DependencyProvider
import app.offlinemaps.LazyManagerProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import providers.ComponentProvider
import providers.InstanceProvider
import resolvers.LazyResolver
import resources.R
import ui.search.SearchableHandlerImpl
import app.route.menu.StopFilterHandler
import app.route.menu.StopSortMenuHandler
import app.support3.StringResources
import threading.createBufferedChannel
import threading.doOnMain
import app.training2.QuestionListLambda
import app.ui2.AppHelpers
import uistate.ValueProvider

class StopSelectionHandlerImpl(
    val viewModel: BaseViewModel,
    val stopRepository: StopFilterHandler,
    val stopPostingService: StopSortMenuHandler,
    val stopCallbacks: SearchableHandlerImpl,
    val multiSelectEnabled: Boolean
) : StopSelectionHandler, KoinComponent {
    val buttonState = AppHelpers.newStateHolder(SelectionState())
    val stopsFlow: MutableSharedFlow<StopDisplayListState> = createBufferedChannel()
    val scrollPositionFlow: MutableSharedFlow<Int> = createBufferedChannel()
    val stopsState = MutableStateFlow<PersistentList<PersistentList<StopItem>>>(persistentListOf())
    var stops: List<Stop> = emptyList()
    /**
     * Insertion order is kept, and navigateToTransfer passes it on.
     */
    val selectedIds = LinkedHashSet<Long>()
    var selectionMode = false
    val coroutineConfig: CoroutineConfig = get()
    val repository: StopFilterManager = get()

    // Dependencies resolved on first access
    val analyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 2))

    val stopsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentProvider(this, 2))

    val selectionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceProvider(this, 3))

    val preferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScopedProvider(this, 2))

    val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyResolver(this, 1))

    val userLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ValueProvider(this, 4))

    val currentStopLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SwitchLambda(this, 3))

    val featureLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyManagerProvider(this, 1))

    val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 2))

    init {
        // Both jobs run in viewModelScope and end when the view model is cleared.
        coroutineConfig.launchOnIO(viewModel.viewModelScope, StopsLoader(this, null))
        coroutineConfig.launchOnIO(viewModel.viewModelScope, StopsObserver(this, null))
    }

    override fun transferPressed() {
        // Does nothing, and logs no event, when nothing is selected.
        if (selectedIds.isEmpty()) return
        (analyticsLazy.value as ClientSink).logNamedEvent("manager_transfer_stops")
        val allStops = snapshotOf(stops)
        // If any selected stop is completed, a dialog is shown first. Otherwise all selected ids
        // go straight through with incompleteOnly false.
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
            viewModel.progressState.value = dialog
        } else {
            navigateToTransfer(allStops, selectedIds, false)
        }
    }

    override fun deletePressed() {
        // Does nothing, and logs no event, when nothing is selected.
        if (selectedIds.isEmpty()) return
        (analyticsLazy.value as ClientSink).logNamedEvent("manager_delete_stops")
        val allStops = snapshotOf(stops)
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

    override fun deselectPressed() {
        // Cleared synchronously so that checks made right after this call see an empty selection.
        // The list is reposted later on IO.
        selectedIds.clear()
        coroutineConfig.launchOnIO(viewModel.viewModelScope) {
            val allStops = snapshotOf(stops)
            stopRepository.filterStops(allStops).forEach { allStops ->
                selectedIds.remove(allStops.id)
            }
            postStops()
        }
    }

    override fun exitSelectionMode() {
        // Reset before deselectPressed so that the reposted state reflects the mode being off.
        selectionMode = false
        deselectPressed()
    }

    override fun selectAllPressed() {
        coroutineConfig.launchOnIO(viewModel.viewModelScope) {
            val allStops = snapshotOf(stops)
            // Only stops that pass the current filter are added to the selection.
            stopRepository.filterStops(allStops).forEach { allStops ->
                selectedIds.add(allStops.id)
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

    suspend fun postStops(focusedStopId: Int? = null, startStopId: Long? = null) {
        val allStops = snapshotOf(stops)
        // With no stops nothing is emitted, so buttonState and stopsState keep their previous
        // values.
        if (allStops.isEmpty()) {
            return
        }
        // The selected ids and the focused stop's id are passed to filterStops along with the
        // snapshot.
        val filteredStops = stopRepository.filterStops(
            allStops,
            selectedIds + setOf((currentStopLazy.value as CurrentStopProvider).focusedRouteId)
        )
        // Sorting runs on the dispatcher that stopPostingService supplies, off the caller's
        // thread.
        val sortedStops = withContext(
            stopPostingService.coroutineConfigLazy.value.compDispatcher
        ) {
            stopPostingService.sortAndJoin(filteredStops)
        }

        // buttonState is only written on the main thread. The list and scroll emissions stay on
        // the caller's context.
        doOnMain {
            // allSelected is compared against all stops, not the filtered list. With 10 stops and
            // 4 selected it is false.
            buttonState.value = SelectionState(
                selectionStarted = (multiSelectEnabled && selectedIds.isNotEmpty()) || selectionMode,
                allSelected = selectedIds.size == stops.size,
                showDelete = multiSelectEnabled.not() && selectionMode.not(),
                showStartSelection = multiSelectEnabled.not() && selectionMode
            )
        }

        val listDataBuilder = persistentListOf<StopItem>().builder()
        sortedStops.forEach { stop ->
            listDataBuilder.add(
                element = stop.toStopItem(
                    isSelected = selectedIds.contains(stop.id)
                )
            )
        }
        stopsFlow.emit(StopDisplayListState(listDataBuilder.build()))

        // Stops sharing a location are grouped together for the map
        val groupedStops = sortedStops.groupBy { it.googleLatLng }
        val items = persistentListOf<PersistentList<StopItem>>().builder()
        groupedStops.values.forEach { stops ->
            val stopItems = persistentListOf<StopItem>().builder()
            stops.forEach { stop ->
                stopItems.add(
                    stop.toStopItem(
                        isSelected = if (selectionMode) {
                            selectedIds.contains(stop.id)
                        } else {
                            stop.id == (currentStopLazy.value as CurrentStopProvider).focusedRouteId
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

        // indexOfFirst gives -1 when no group holds the start stop, and max clamps that to 0, so
        // the list scrolls to the top. The index counts location groups, not single stops: a start
        // stop in the third group emits 2.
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
        // With 5 selected stops of which 2 are completed, incompleteOnly gives a count of 3 for
        // both plural strings.
        val ids = if (incompleteOnly) {
            allStops.filter { stop -> stop.id in selectedIds && !stop.isCompleted() }.map { it.id }
                .toSet()
        } else {
            // ids is then the same set object as selectedIds, not a copy, so later changes to the
            // selection show through.
            selectedIds
        }
        val count = ids.size
        val title = StringResources.getQuantityString(R.plurals.delete_stops_confirm_title, arrayOf(), count)
        val message = StringResources.getQuantityString(R.plurals.delete_stops_confirm_format, arrayOf(count), count)

        viewModel.progressState.value = DialogBuilder(
            title = title,
            message = message,
            buttons = listOf(
                DialogButtonBuilder(
                    text = R.string.action_cancel
                ),
                DialogButtonBuilder(
                    text = R.string.action_delete,
                    onClick = CheckedToggleHandler(this, allStops, ids, 1)
                )
            )
        )
    }

    fun navigateToTransfer(
        allStops: List<Stop>,
        selectedIds: LinkedHashSet<Long>,
        incompleteOnly: Boolean
    ) {
        val ids = if (incompleteOnly) {
            allStops.filter { stop -> stop.id in selectedIds && !stop.isCompleted() }.map { it.id }
        } else {
            // toList copies the set in selection order. The incompleteOnly branch follows allStops
            // order instead.
            selectedIds.toList()
        }
        stopCallbacks.showSearch(
            QuestionListLambda(
                1,
                this,
                ids
            )
        )
    }
}
