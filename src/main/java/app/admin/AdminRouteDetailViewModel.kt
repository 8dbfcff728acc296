package app.admin

import androidx.lifecycle.viewModelScope
import app.api.RouteApi
import app.ui.stops.ManagerRouteEditHandler
import app.ui.stops.StopSelectionHandlerImpl
import app.routes.RoutesRepository
import app.maps2.RouteStateManager
import app.search.SearchKind
import ui.search.SearchableHandlerImpl
import app.sorting.ScreenLogger
import app.sorting.SortSelection
import app.route.menu.StopSortMenuHandler
import app.route.menu.StopSortProperty
import app.stoplist.StopListUpdate
import com.talsatro.ui.BaseViewModel
import org.koin.core.component.get
import org.koin.core.component.inject

class AdminRouteDetailViewModel : BaseViewModel(), RouteDetailScreenActions {
    private val logger = ScreenLogger("ManagerRouteDetail", 1)
    /**
     * Sort menu limited to these five properties, keyed by the same screen name the logger uses.
     */
    private val sortController =
        StopSortMenuHandler(
            listOf(
                StopSortProperty.SORT_NEW,
                StopSortProperty.SORT_RECIPIENT,
                StopSortProperty.SORT_NOTES,
                StopSortProperty.SORT_INSTR,
                StopSortProperty.SORT_PREM_SVC,
            ),
            "ManagerRouteDetail",
            true,
        )
    /**
     * Selection and editing each get their own search handler, tied to viewModelScope so their
     * work ends with the view model.
     */
    private val terminalState = SearchableHandlerImpl(SearchKind.Selection(), viewModelScope)
    internal val routeDetailState =
        StopSelectionHandlerImpl(
            this,
            logger,
            sortController,
            terminalState,
            true,
        )

    private val astroState = SearchableHandlerImpl(SearchKind.Editing(), viewModelScope)
    /**
     * Resolved lazily through Koin on first access; the get calls below resolve at construction.
     */
    private val focusManager: RouteStateManager by inject()
    private val detailPresenter = ManagerRouteEditHandler(
        this,
        eventSink(),
        get<RoutesRepository>(),
        get<RouteApi>(),
        astroState,
        errorHandler(),
    )

    init {
        launchCoroutine {
            // An initial reload request goes out before focus events are collected.
            routeDetailState.reloadRequests.emit(StopListUpdate(null))
            // Never returns: keeps applying loaded route stops for the lifetime of the view model
            focusManager.focusEvents.collect(RouteStopsCollector(this@AdminRouteDetailViewModel))
        }
    }

    override fun dismissSortMenu() {
        sortController.close()
    }

    override fun logScreen() {
        logger.log()
    }

    /**
     * Resets the shared selection handler: no stops, default selection, no selected stop, a fresh
     * reload request, and stop-order sorting.
     */
    override fun onCleared() {
        routeDetailState.stops = emptyList()
        val selection = routeDetailState.selection
        selection.update(selection.defaultValue)
        routeDetailState.host.selectedStop.value = null
        // tryEmit is used because onCleared is not a suspend function.
        routeDetailState.reloadRequests.tryEmit(StopListUpdate())
        routeDetailState.sorting.currentSort =
            SortSelection(StopSortProperty.SORT_STOP_ORDER, true)
    }
}
