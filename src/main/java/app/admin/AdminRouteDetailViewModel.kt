/*
 * Backs the manager route detail screen. It builds a stop selection handler from a filter handler,
 * a sort menu handler and a search handler that starts closed, and feeds it stops from the
 * injected RouteStateManager. On creation it posts the stops that are already focused, then
 * collects route-stop events so that each successful result replaces the list and posts it again.
 * Edits go through a separate ManagerRouteEditHandler with its own search state. Clearing puts the
 * shared selection, stops, focus and sort order back to their starting values.
 */
package app.admin

import androidx.lifecycle.viewModelScope
import app.announcements.CurrentDayRoutesRepo
import app.ui.stops.ManagerRouteEditHandler
import app.ui.stops.SelectionState
import app.ui.stops.StopSelectionHandlerImpl
import app.repo.AvailableRoutesRepo
import app.maps2.RouteStateManager
import ui.search.SearchPhase
import ui.search.SearchableHandlerImpl
import app.route.menu.StopFilterHandler
import app.route.menu.StopSortState
import app.route.menu.StopSortMenuHandler
import app.route.menu.StopSortProperty
import app.ui.compose2.StopDisplayListState
import com.talsatro.ui.BaseViewModel
import org.koin.core.component.get
import org.koin.core.component.inject

class AdminRouteDetailViewModel : BaseViewModel(), RouteActions {
    private val logger = StopFilterHandler("ManagerRouteDetail", true)
    /**
     * The menu offers only these five properties; the stop-order sort that onCleared restores is
     * not among them.
     */
    private val sortController =
        StopSortMenuHandler(
            setOf(
                StopSortProperty.SORT_NEW,
                StopSortProperty.SORT_RECIPIENT,
                StopSortProperty.SORT_NOTES,
                StopSortProperty.SORT_INSTR,
                StopSortProperty.SORT_PREM_SVC,
            ),
            "ManagerRouteDetail",
            true,
        )
    internal val terminalState = SearchableHandlerImpl(SearchPhase.ClosedPhase(), viewModelScope)
    internal val routeDetailState =
        StopSelectionHandlerImpl(
            this,
            logger,
            sortController,
            terminalState,
            true,
        )

    /**
     * Unlike terminalState, this search handler starts in ActivePhase and is passed only to the
     * edit handler.
     */
    private val astroState = SearchableHandlerImpl(SearchPhase.ActivePhase(), viewModelScope)
    private val focusManager: RouteStateManager by inject()
    private val detailPresenter = ManagerRouteEditHandler(
        this,
        dispatchers,
        get<AvailableRoutesRepo>(),
        get<CurrentDayRoutesRepo>(),
        astroState,
        messageBus,
    )

    init {
        launchIo {
            // An initial reload request goes out before focus events are collected: the stops the
            // route state manager already loaded for the focused route.
            routeDetailState.stops = focusManager.focusedStops
            routeDetailState.postStops(null)
            // Never returns: keeps applying loaded route stops for the lifetime of the view model
            focusManager.alriLioEvents.collect(RouteStopsCollector(this@AdminRouteDetailViewModel))
        }
    }

    override fun onSelect() {
        sortController.showSortMenu()
    }

    override fun onDelete() {
        logger.openMenu()
    }

    /**
     * Puts the selection handler's stops, button state, stop flow and sort order, and the
     * RouteStateManager's focused route id, back to their starting values.
     */
    override fun onCleared() {
        routeDetailState.stops = emptyList()
        val selection = routeDetailState.buttonState
        selection.value = SelectionState()
        focusManager.focusedRouteId = -1L
        // tryEmit is used because onCleared is not a suspending function.
        routeDetailState.stopsFlow.tryEmit(StopDisplayListState())
        routeDetailState.stopPostingService.sortOrder =
            StopSortState(StopSortProperty.SORT_STOP_ORDER, true)
    }
}
