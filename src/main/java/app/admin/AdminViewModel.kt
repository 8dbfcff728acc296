/*
 * Runs the manager dashboard screen. On creation it fills the drawer and menu state from the
 * session and user flows, and reads whether the map overview was last open. It also starts
 * analytics and does a silent route refresh every minute and on each event-bus event. Choosing a
 * route focuses it in RouteStateManager and shows its detail. Back and menu selection clear that
 * focus and the selection again. All refreshes go through refreshData, which throttles to one real
 * reload per 10 seconds after a successful one, while list and map presses save the
 * "manager_overview_pref" preference and, on phones, emit a fragment pop.
 */
package app.admin

import app.announcements.PaginatedSuccess
import app.announcements.CachedRepository
import app.announcements.CurrentDayRoutesRepo
import app.api2.createConflatedChannel
import app.drawer2.DrawerInfoState
import app.manager.TimeManager
import app.manager.DriverSettingsRepository
import app.manager.LogoutManagerBase
import app.maps2.ModeCallback
import app.maps2.RefreshRoutesAction
import app.maps2.RouteStateManager
import app.maps2.UpdateModeAction
import app.repo.AvailableRoutesRepo
import app.repo.CachedRepo
import app.resources.DrawerViewModel
import app.resources.launchAnalytics
import app.support3.EventBus
import app.ui2.newStateHolder
import app.ui.stops.ManagerRouteEditHandler
import ui.search.SearchPhase
import ui.search.SearchableHandlerImpl
import com.talsatro.base.api.models.Driver
import com.talsatro.ui.BaseViewModel
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import org.koin.core.component.get
import timber.log.Timber

class AdminViewModel : DrawerViewModel(), AdminScreenCallbacks {
    /**
     * Annotations stay hidden until the combined session and user flow first produces a value.
     */
    val menuState: MutableStateFlow<MenuState> =
        MutableStateFlow(MenuState(false))
    val isDetailVisible = newStateHolder(false)
    val navigationEvents = createConflatedChannel<Unit>()
    // Fragment pops on phones (the base popChannel carries activity launches)
    val popEvents = MutableSharedFlow<BaseViewModel.PopFragmentData>(extraBufferCapacity = 1)
    /**
     * Stays null until saved settings load, then holds whether the map overview is showing; list
     * and map presses overwrite it.
     */
    private val isMapOpen = newStateHolder(null)
    /**
     * Only user-started refreshes turn the indicator on; periodic and event-driven ones set it
     * false.
     */
    private val isRefreshing = newStateHolder(false)
    val routeStateManager : RouteStateManager = get()
    val selectedRoute = routeStateManager.activeRouteState

    internal val logoutManager : LogoutManagerBase by lazy { get() }
    private val timeProvider : TimeManager by lazy { get() }
    private val eventBus : EventBus by lazy { get() }
    private val driverSettingsRepo : DriverSettingsRepository by lazy { get() }
    private val searchHandler = SearchableHandlerImpl(SearchPhase.ActivePhase(), viewModelScope)
    val routeController = ManagerRouteEditHandler(
        this,
        dispatchers,
        get<AvailableRoutesRepo>(),
        get<CurrentDayRoutesRepo>(),
        searchHandler,
        messageBus
    )
    /**
     * Starting at MIN means the first refreshData can never be throttled.
     */
    private var lastRefreshed = OffsetDateTime.MIN

    init {
        launchIo {
            // Only PaginatedSuccess session values pass, so loading or error states leave the
            // drawer info as it was; combine re-runs once both flows have emitted and then on each
            // new value of either.
            sessionRepository.createFlow(true)
                .filter { it is PaginatedSuccess<*> }
                .combine(
                    userRepository.buildDefaultFlow(true)
                ) { driver, customer ->
                    driver as PaginatedSuccess<Driver>
                    val newInfo = DrawerInfoState(
                        firstName = driver.data.user.firstName,
                        lastName = driver.data.user.lastName,
                        companyName = customer.data?.name ?: "",
                        appInfo = appConfig.appInfo,
                        showSwitchToDriverMode = false,
                    )
                    loadingState.value = newInfo
                    logCustomer(customer.data)
                    menuState.emit(
                        MenuState(
                            showAnnotations = customer.data?.isAnnotationsEnabled()
                                ?: false
                        )
                    )
                }.collect()
        }
        // Restores the last chosen overview, true meaning map and false meaning list.
        launchIo {
            val settings = driverSettingsRepo.loadSettings()
            isMapOpen.value = settings.useMapOverView
        }
        launchIo { launchAnalytics(this@AdminViewModel) }
        launchIo {
            while (true) {
                delay(TimeUnit.MINUTES.toMillis(1))
                refreshData(false)
            }
        }
        launchIo {
            eventBus.events.collect {
                refreshData(false)
            }
        }
    }

    // A retry and a refresh reload like a pull; a dismiss leaves the route detail like back.
    override fun refresh() = refreshPulled()
    override fun onRetry() = refreshPulled()
    override fun onDismiss() = onBackPressed()

    override fun onCleared() {
        routeStateManager.removeFocus()
    }

    fun onListPressed() {
        isMapOpen.value = false
        // Leaving the map reopens the detail only if a route is still selected.
        isDetailVisible.value = selectedRoute.value != null
        launchIo {
            driverSettingsRepo.preferenceStore.savePreference("manager_overview_pref",false)
        }
    }

    data class MenuState(
        val showAnnotations: Boolean = false,
    )

    override fun refreshPulled() {
        messageBus.logEvent("manager_pull_to_refresh")
        launchIo {
            refreshData(true)
        }
    }

    private suspend fun refreshData(isUserAction: Boolean) {
        // Set before the throttle check, so a pull shows the indicator even when the reload is
        // skipped.
        isRefreshing.value = isUserAction
        // Refreshes within 10 seconds of the last successful one only show the indicator briefly
        if (lastRefreshed.isAfter(timeProvider.currentDateTime().minusSeconds(10))) {
            Timber.d("Faking refresh too soon an update")
            delay(2 * 1000)
            isRefreshing.value = false
            return
        }
        Timber.d("Refreshing data for admin dashboard")
        // coroutineScope returns only after every coroutine the action launches in it has
        // finished.
        val updated = coroutineScope { RefreshRoutesAction(routeStateManager).refresh(this) }
        // Only an update moves the throttle window, so a refresh that reports no update leaves the
        // next one free to run.
        if (updated){
            lastRefreshed = timeProvider.currentDateTime()
        }
        isRefreshing.value = false
    }

    override fun onChange(route: ActiveRouteState) {
        selectedRoute.value = route
        // The selection is stored before the navigation event, so the receiver sees the new route.
        navigationEvents.tryEmit(Unit)
        isDetailVisible.value = true
        routeStateManager.focusRoute(route)
    }

    override fun onBackPressed() {
        // Focus, selection and detail are cleared together; on tablets the fragment stays and only
        // the detail hides.
        routeStateManager.removeFocus()
        selectedRoute.value = null
        isDetailVisible.value = false
        if(!appConfig.isTablet) {
            popEvents.tryEmit(BaseViewModel.PopFragmentData(description = "back pressed"))
        }
    }

    /** A drawer option was chosen: the focused route's detail closes before the menu navigates. */
    fun menuItemSelected() {
        routeStateManager.removeFocus()
        selectedRoute.value = null
        isDetailVisible.value = false
    }

    /** Leaves manager mode: flips the mode (toast and relaunch) and finishes this screen. */
    fun switchMode() {
        launchIo { SwitchModeCoroutine(this@AdminViewModel).run() }
    }

    override fun mapPressed() {
        isMapOpen.value = true
        // With no route selected the map switches to drivers mode; a selected route keeps its
        // current mode.
        if(selectedRoute.value == null) {
            routeStateManager.coroutineConfig.launchOnIO {
                UpdateModeAction(
                    routeStateManager,
                    ModeCallback.DRIVERS
                ).update()
            }
        }
        launchIo {
            driverSettingsRepo.preferenceStore.savePreference("manager_overview_pref", true)
        }
        // On phones the pop leaves the list fragment so the map shows.
        if(!appConfig.isTablet) {
            popEvents.tryEmit(
                BaseViewModel.PopFragmentData(
                    description = "List pressed going to map"
                )
            )
        }
    }
}
