package app.mydrive

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.admin.toStopItem
import app.api2.createBufferedChannel
import app.mainviewmodel.MainViewModel
import app.manager.StopFilterManager
import app.route.menu.StopFilterHandler
import app.route.menu.StopSortMenuHandler
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopDisplayListState
import com.talsatro.base.api.models.Stop
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import timber.log.Timber

/**
 * ViewModel for the list of stops shown in the bottom sheet.
 * Handles loading stops, sorting, filtering, and searching.
 *
 * @property mainViewModel The shared [MainViewModel].
 */
class StopsListViewModel(
    val mainViewModel: MainViewModel
) : AbsStopsViewModel() {

    private var searchJob: Job? = null

    override val stopsName = "Stops"

    // Flow of the stop list state to display.
    val stopsFlow = createBufferedChannel<StopDisplayListState>()

    // Flow of list indexes that need to be animated to.
    val animateToStopFlow = createBufferedChannel<Int>()

    // State for the current search text.
    var searchText: String by mutableStateOf("")
        /**
         * Changed only through handleSearchTextChanged.
         */
        private set

    val refreshTrigger = createBufferedChannel<Unit>()

    // Asks the stop list's screen to go to the map (StopListScreen's onNavigate).
    val navigationEvents = createBufferedChannel<Unit>()

    // The stops in the order chosen in the sort menu; postStops shows them.
    private var sortedStops: List<Stop> = emptyList()

    // Whether the next post should scroll to the selected stop.
    private var needsInitialScroll = true

    val stopFilterManager: StopFilterManager by inject()

    val sortMenuHandler = StopSortMenuHandler(screen = "Stops")

    val filterHandler = StopFilterHandler("Stops")

    /**
     * Callback for when the search text changes.
     */
    fun handleSearchTextChanged(text: String) {
        searchText = text
        // Only the last change within 300 ms posts. For example, typing "ab" quickly cancels the
        // "a" job while it is still in its delay.
        searchJob?.cancel()
        // Debounce search to avoid filtering on every keystroke.
        val search: suspend CoroutineScope.() -> Unit = {
            delay(300)
            if (hasStops()) {
                messageBus.logEvent("my_drive_stop_list_search")
                // Index 0 scrolls the list back to the top after each search.
                postStops(0)
            }
        }
        searchJob = viewModelScope.launch(dispatchers.compDispatcher, block = search)
    }

    /** The search field's clear button. */
    fun clearPressed() = ClearSearchAction(this).invoke()

    /**
     * A stop of the list chosen to be seen on the map: it becomes the selected stop, and the
     * screen goes to the map.
     */
    fun goToOnMapPressed(stop: StopDisplay) {
        stopTracker.selectStop2(stop.id)
        navigationEvents.tryEmit(Unit)
    }

    override fun onStopsUpdated() {
        // Uses tryEmit because this override cannot suspend.
        refreshTrigger.tryEmit(Unit)
    }

    /**
     * Sorts the current stops off the main thread and stores the result.
     */
    suspend fun sortStops() {
        val currentStops = stops
        // Sorts the snapshot taken above on the compute dispatcher.
        sortedStops = withContext(dispatchers.compDispatcher) {
            sortMenuHandler.sortStops(currentStops)
        }
    }

    /**
     * Filters the stops by the search text, emits them for display and, if [scrollIndex]
     * is given, emits it as the index to animate to.
     */
    suspend fun postStops(scrollIndex: Int?) {
        val currentStops = sortedStops
        val query = searchText
        // stops and searchText are read once, so a change during the call cannot mix inputs.
        val filtered = filterHandler.filterStops(currentStops, search = query)
        val displayStops = persistentListOf<StopDisplay>().builder()
        for (stop in filtered) {
            displayStops.add(stop.toStopItem(currStopId = stopTracker.getCurrentSelectionId()))
        }
        val displayList = displayStops.build()
        val config = driverConfig
        val isPodEnabled = customer?.isPODEnabled() == true
        // Emitted before the scroll index, so collectors get the new list first.
        stopsFlow.emit(StopDisplayListState(false, displayList, config.deliverAndGoAuto, isPodEnabled))
        if (scrollIndex != null) {
            Timber.d("postStops for animating to $scrollIndex")
            animateToStopFlow.emit(scrollIndex)
        }
    }

    init {
        launchStopsRefresh()
        listenToAlriLio {
            sortStops()
            // On the first post, scroll to the selected stop if it is in the list.
            postStops(if (needsInitialScroll) {
                // Cleared before the index is computed, so later route-day updates post without
                // scrolling.
                needsInitialScroll = false
                // The index is taken from the sorted, searched stops as displayed, and -1 (not
                // found) becomes null, meaning no scroll. If the selected stop is third, the index is 2.
                filterHandler.filterStops(sortedStops, search = searchText).indexOfFirst { it.id == stopTracker.getCurrentSelectionId() }.let {
                    if (it == -1) null else it
                }
            } else {
                null
            })
            launchIo { ListenToFiltersCoroutine(this@StopsListViewModel).run() }
            launchIo { SortChangeListener(this@StopsListViewModel).listenToSortChanged() }
        }
    }
}
