package app.route.menu

import analytics.CompositeAnalyticsTracker
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.api2.createBufferedChannel
import app.manager.RouteController
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Handles display and sort logic for an overflow menu that presents options for sorting a list of
 * stops.
 *
 * [showSortMenu] shows the menu and [sortStops] sorts stops by the selected option.
 */
class StopSortMenuHandler(private val hideValues: Set<StopSortProperty> = setOf(),
        private val screen: String = "Unknown",
        private val extraFlag: Boolean = false) : KoinComponent {
    private val analytics by inject<CompositeAnalyticsTracker>()
    private val coroutineConfig by inject<CoroutineConfig>()

    /**
     * State of the sort menu; null until [showSortMenu] is called.
     */
    val menuState = mutableStateOf<StopSortMenuBuilder?>(null)

    val timeProvider = createBufferedChannel<StopSortState>()

    /**
     * The current stop sort order.
     */
    var sortOrder = StopSortState(StopSortProperty.SORT_STOP_ORDER, true)

    /**
     * Checks stop ids for [sortStops].
     */
    private val visibilityFilter by inject<RouteController>()

    /**
     * Updates the menu state to show the sort options.
     */
    fun showSortMenu() {
        // The event name carries the screen, e.g. screen "Route" logs
        // "stop_menu_event_pressed_Route"; the default is "Unknown".
        analytics.logNamedEvent("stop_menu_event_pressed_$screen")
        // A new builder is made on every call and seeded from sortOrder, so the menu opens on the
        // active property and direction.
        menuState.value = StopSortMenuBuilder(
                items = StopSortProperty.entries,
                selected = mutableIntStateOf(sortOrder.sortProperty.id),
                isAscending = mutableStateOf(sortOrder.ascending),
                hideItems = hideValues,
                click = ::sortItemPressed
                )
    }

    /**
     * Sorts [stops] by the current sort order. The ids of the stops accepted by [visibilityFilter]
     * are passed to the sort key.
     *
     * @param stops stops to sort.
     * @return sorted stops.
     */
    suspend fun sortStops(stops: List<Stop>): List<Stop> {
        // The field is read once so the logged property and direction come from the same immutable
        // state object.
        val sortOrder = sortOrder
        timber.log.Timber.i("Sorting stops by ${sortOrder.sortProperty}, ascending: ${sortOrder.ascending}")
        // Only ids that checkRoute accepts go into the set, and duplicate ids collapse; an empty
        // list gives an empty set.
        val idSet = stops
                .filter { visibilityFilter.checkRoute(it.id) }
                .map { it.id }
                .toSet()

        val filterStopIds = idSet

        // Both branches build the same key and differ only in direction. sortedWith is stable, so
        // stops with equal keys keep their input order.
        val keyComparator: Comparator<Stop> = if (sortOrder.ascending) {
            compareBy { stop: Stop -> keyFor(stop, filterStopIds, sortOrder.sortProperty) }
        } else {
            compareByDescending { stop: Stop -> keyFor(stop, filterStopIds, sortOrder.sortProperty) }
        }
        return stops.sortedWith(keyComparator)
    }

    /**
     * The key of [stop] for [property]. For SORT_NEW, stops in [filterStopIds] come first in
     * ascending order.
     */
    private fun keyFor(stop: Stop, filterStopIds: Set<Long>, property: StopSortProperty): Comparable<*>? = when (property) {
        StopSortProperty.SORT_STOP_ORDER -> stop.navigationSequence
        StopSortProperty.SORT_NEW -> stop.id !in filterStopIds
        StopSortProperty.SORT_RECIPIENT -> stop.recipientName
        StopSortProperty.SORT_PREM_SVC -> stop.premiumService
        StopSortProperty.SORT_INSTR -> stop.stopInstructions
        StopSortProperty.SORT_NOTES -> stop.addressNotes
    }

    /**
     * Menu handler for sort options. Pressing another property selects it in ascending order,
     * pressing the selected property reverses the direction.
     */
    private fun sortItemPressed(item: StopSortProperty) {
        // Last state determines direction. Click again to reverse direction.
        val lastState = sortOrder

        // Direction of the previous order.
        val direction = lastState.ascending

        // A different property always starts ascending, and the same property flips direction.
        // When menuState is null, the safe calls skip the UI update and only sortOrder changes.
        val newState = if (lastState.sortProperty != item) {
            menuState.value?.selected?.value = item.id
            menuState.value?.isAscending?.value = true
            StopSortState(item, true)
        } else {
            menuState.value?.isAscending?.value = !direction // change direction.
            StopSortState(item, !direction)
        }

        // This is assigned before the emit, so anything that re-sorts on timeProvider reads the
        // new order.
        sortOrder = newState
        // emit suspends, so it runs in a launched coroutine rather than in the click handler.
        coroutineConfig.applicationLaunchOnIO(StopSortItemPressedCoroutine(this))
    }
}
