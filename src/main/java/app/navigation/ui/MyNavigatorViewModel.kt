/*
 * Backs the turn-by-turn navigator screen by loading the stored driver navigation settings on the
 * IO dispatcher and splitting them into four LiveData groups (route options, camera, map display,
 * driver settings) that the screen observes. Each later change is written back through
 * navigationDriver.savePreference. Stop selection runs through stopTracker: onStopChanged and
 * onStopClicked update the selection and call navigateToNextIfItShould. That method turns the
 * selected stop into a Destination with onRouteSelected, posts it on
 * NavigationSession.destinationBus and records it as currentRoute. Error and prompt dialogs go
 * into progressState, and dismissing them emits on cancelSignal, which the screen collects as
 * navigationCleared to leave.
 */
package app.navigation.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.api.NavApiError
import app.navigation.NavigationMap
import app.navigation.TurnByTurnNavigationManager
import app.ui.actions.StopActionListener
import app.ui.compose.ActivityResultSource
import app.ui.events.BottomSheetEvent
import app.ui.parking.ParkingSpotOffer
import com.here.sdk.mapview.MapView
import com.talsatro.base.api.models.preferences.NavCameraBehavior
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.admin.toStopItem
import app.mydrive.AbsStopsViewModel
import app.api2.createConflatedChannel
import app.location.here.HereStatus
import app.location.here.HereStatusManager
import app.manager.NavigationDriverPreferences
import app.manager.RemoteConfigManager2
import app.navigation.LocationProvider
import app.ui.compose2.StopInfo
import app.manager.NavigationDriverPreferences.NavigationDriverSettings
import app.preferences.PreferencesStoreB
import app.repo.CustomerRepo
import app.support3.EventChannel
import app.ui.compose2.StopDisplay
import app.ui.compose2.TerminalStopDisplay
import app.ui.compose2.DialogBuilder
import app.ui.state.UiState
import com.talsatro.base.api.models.preferences.NavOptimizationMode
import com.talsatro.base.config.HEREConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import org.koin.core.component.inject
import timber.log.Timber

/** What the view model asks the navigation manager to do. */
enum class NavigationCommand { CENTER }

class MyNavigatorViewModel: AbsStopsViewModel(), StopActionListener, ParkingSpotOffer, ActivityResultSource {

    override fun getStopName(): String = "Navigation"
    private val locationRepository by inject<CustomerRepo>()
    private val navigationStateHolder by inject<HereStatusManager>()
    private val terminalNavigation by inject<PreferencesStoreB>()
    internal val navigationDriver by inject<NavigationDriverPreferences>()
    /**
     * Read once at construction with Koin's get, unlike the lazily injected fields around it.
     */
    private val hereConfig: HEREConfig = get<RemoteConfigManager2>().hereConfig
    private val deviceLocationProvider by inject<LocationProvider>()
    /**
     * Assigned only inside the init coroutine after the IO load, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationDriverSettings: NavigationDriverSettings
    private val optionsState = MutableLiveData(RouteSettings())
    internal val routeInfoState = MutableLiveData(CameraSettings())
    private val mapState = MutableLiveData(MapDisplaySettings())
    private val navigationEvents = MutableLiveData<NavDriverSettings>()
    private val navigationStarted = MutableStateFlow(false)
    internal val cancelSignal = createConflatedChannel<Unit>()
    private val _destinationEvents = EventChannel<Unit>()
    private val selectedStop = MutableLiveData<Destination>()
    // The first stops emission is the initial load, not an update.
    private var firstUpdate = true
    /**
     * Moves the selection one stop past the given key: nextStopState gets the following stop, that
     * stop is selected, and then the usual navigation check runs on it.
     */
    override fun onStopChanged(stopDisplay: StopDisplay){
        val stopTracker = this.stopTracker
        stopTracker.nextStopState.value = stopTracker.findNextStop(stopDisplay.stopKey)
        stopTracker.selectItem(stopTracker.getNextStopId())
        navigateToNextIfItShould()
    }
    private val uiState = mutableStateOf<UiState>(UiState.Idle)

    override fun onCleared() {
        Timber.i("NAV CLEARED")
        NavigationSession.isActive = false

    }

    /**
     * Starts as the session's empty destination. navigateToNextIfItShould compares a newly
     * selected stop's location against this route's first displayable.
     */
    private var currentRoute: Destination? = NavigationSession.emptyDestination


    init {
        // viewModelScope runs on the main thread, so only the settings load and location lookup
        // switch to IO. LiveData values are then set back on the main thread, as setValue
        // requires.
        viewModelScope.launch {
            withContext(dispatchers.ioDispatcher) {
                navigationDriverSettings = navigationDriver.loadSettings()
            }
            publishSettings(navigationDriverSettings)
            checkLocationPermission()
            withContext(dispatchers.ioDispatcher) {
                val lastLocation = deviceLocationProvider.lastKnownLocation()
            }

            // Only a started HERE status lets navigation proceed. The first time, when the U-turn
            // setting has not been shown, a dialog appears, and dismissing it clears the dialog
            // and closes the navigator. Any other status shows the missing-key error, which also
            // closes the navigator on dismissal.
            if (navigationStateHolder.state.value == HereStatus.STARTED) {
                navigationStarted.value = true
                if (!navigationDriverSettings.uTurnSettingShown) {
                    val dialog = DialogBuilder(onDismiss = {
                        progressState.value = null
                        closeRouter()
                    })
                    progressState.value = dialog
                }
            } else {
                showError(getStringRes(R.string.error_maps_sdk_key_missing))
            }
        }
        // Runs alongside the init coroutine above rather than after it, because that coroutine is
        // only launched here.
        launchStopsRefresh()
        listenToAlriLio {
            // On the first pass the starting stop is taken from the tracker's selected item, or
            // failing that from the stop in stops whose id matches the current selection id. If
            // neither is found, currentRoute keeps its empty default.
            if (firstUpdate) {
                firstUpdate = false
                // The navigator starts toward the stop selected when it opened (a stop's navigate
                // action in My Drive selects it): the screen hands the destination to the manager.
                val selectedId = stopTracker.getCurrentSelectionId()
                (stopTracker.findSelectedItem() ?: stops.firstOrNull { it.id == selectedId }?.toStopItem())
                    ?.let { onRouteSelected(it) }?.let {
                    currentRoute = it
                    selectedStop.value = it
                }
            } else {
                Timber.i("Stops updated")
                // On later passes the route is rebuilt from fresh stop data when the routed stop,
                // matched by id, still exists. If that stop has left the list, currentRoute and
                // destination stay unchanged.
                val selectedItem = currentRoute?.mapDisplayables?.first() as? StopInfo
                val stopMatch = stops.firstOrNull {
                    val displayable = selectedItem
                    it.id == displayable?.id
                }
                if (stopMatch != null) {
                    val stopItem = stopMatch.toStopItem()
                    val asDest = onRouteSelected(stopItem)
                    currentRoute = asDest
                    selectedStop.value = asDest
                }
            }
        }
    }




    /**
     * Maps a preference key to one RouteSettings field, and a key it does not know leaves the
     * options as they are. The optimization mode falls back to FASTEST when the string matches no
     * NavOptimizationMode constant, for example "fastest" in lower case, because valueOf is
     * case-sensitive.
     */
    fun onRouteSettingsChanged(
        value: Any?,
        key: String
    ) {
        val options = optionsState.value ?: return
        val settings =
            when (key) {
                getStringRes(R.string.pref_avoid_toll_roads) -> options.copy(isAvoidTollRoads = value as Boolean)
                getStringRes(R.string.pref_avoid_highways) -> options.copy(isAvoidHighways = value as Boolean)
                getStringRes(R.string.pref_avoid_unpaved_roads) -> options.copy(isAvoidDirtRoads = value as Boolean)
                getStringRes(R.string.pref_avoid_tunnels) -> options.copy(isAvoidTunnels = value as Boolean)
                getStringRes(R.string.pref_avoid_u_turns) -> options.copy(isAvoidUTurns = value as Boolean)
                getStringRes(R.string.pref_optimization_mode) -> {
                    val mode = try {
                        NavOptimizationMode.valueOf(value as String)
                    } catch (ex: IllegalArgumentException) {
                        NavOptimizationMode.FASTEST
                    }
                    options.copy(optimizationMode = mode)
                }
                else -> options
            }
        optionsState.value = settings
        // The raw value is saved, not the parsed mode, so a string that fell back to FASTEST is
        // stored as it was given. A null value skips the save entirely.
        launchIo { navigationDriver.savePreference(key, value ?: return@launchIo) }
    }

    /**
     * Sets the UI to Ready first, even on the early returns. A terminal stop always navigates. An
     * ordinary stop is skipped when it is the last selected key or sits at the same location as
     * the current route's first displayable, for example re-tapping the stop already being routed
     * to. Navigating to a terminal stop also stores navigate_terminal_key as true.
     */
    fun navigateToNextIfItShould() {
        uiState.value = UiState.Ready
        val target = stopTracker.findSelectedItem() ?: return
        val isTerminal = target is TerminalStopDisplay
        if (!isTerminal) {
            if (target !is StopDisplay) return
            if (target.stopId == stopTracker.lastSelectedKey) return
            val cur = currentRoute
            val currentLocation = (cur?.mapDisplayables?.first() as? StopInfo)?.location
            if (target.location == currentLocation) return
        }
        val destination = onRouteSelected(target)
        NavigationSession.destinationBus.post(destination)
        currentRoute = destination
        if (isTerminal) {
            viewModelScope.launch {
                terminalNavigation.savePreference("navigate_terminal_key", true)
            }
        }
    }

    /**
     * Logs the my_drive_here_unavailable event before showing the dialog. Dismissing the dialog
     * clears progressState and leaves the navigator.
     */
    fun showError(s: String) {
        messageBus.logEvent("my_drive_here_unavailable")
        Timber.e(s)
        val dialog = DialogBuilder(onDismiss = {
            progressState.value = null
            supportNavigateUp()
        })
        progressState.value = dialog
    }

    // Both close the navigator: the screen leaves on the close signal.
    private fun closeRouter() {
        // tryEmit does not suspend, so the dialog dismiss callbacks can call it directly.
        cancelSignal.tryEmit(Unit)
    }

    private fun supportNavigateUp() = closeRouter()

    /* The navigator screen's (MyNavigatorComposeKt) calls. */

    val routeSettings: LiveData<RouteSettings> get() = optionsState
    val cameraSettings: LiveData<CameraSettings> get() = routeInfoState
    val mapDisplaySettings: LiveData<MapDisplaySettings> get() = mapState
    val driverSettings: LiveData<NavDriverSettings> get() = navigationEvents
    val destination: LiveData<Destination> get() = selectedStop
    val navigationRepository get() = NavigationSession
    val navigationCleared: Flow<Unit> get() = cancelSignal

    private val commands = MutableLiveData<NavigationCommand>()
    val navigationCommands: LiveData<NavigationCommand> get() = commands

    private val sheetEvent = mutableStateOf<BottomSheetEvent?>(null)
    val bottomSheetEvent: State<BottomSheetEvent?> get() = sheetEvent

    private val permissionMissing = MutableStateFlow(false)
    val showPermissionDialog: StateFlow<Boolean> get() = permissionMissing

    private val parkingSpotPrompt = mutableStateOf(false)
    override val parkingSpotOffered: State<Boolean> get() = parkingSpotPrompt

    /**
     * One slot of extra buffer lets a non-suspending tryEmit hand over one pending intent while a
     * collector is busy. With no collector the intent is dropped, since the flow has no replay.
     */
    private val settingsRequests = MutableSharedFlow<Intent>(extraBufferCapacity = 1)

    /** The stored navigation preferences as the screen's settings. */
    private fun publishSettings(settings: NavigationDriverSettings) {
        // The settings are passed positionally, so their order must follow RouteSettings'
        // parameter order.
        optionsState.value = RouteSettings(
            settings.avoidTollRoads, settings.avoidHighways, settings.avoidDirtRoads,
            settings.avoidTunnels, settings.avoidUTurns, settings.navigationOptimizationMode,
        )
        routeInfoState.value = CameraSettings(
            behavior = settings.navigationCameraBehavior,
            customTilt = settings.navigationCameraCustomTilt,
            customDistance = settings.navigationCameraCustomDistance,
        )
        mapState.value = MapDisplaySettings(settings.navigationShow3DBuildings, settings.navigationShowLanes)
        navigationEvents.value = NavDriverSettings(
            isVoiceAssistMuted = settings.muteInternalNavigation,
            useOfflineMapsIfNeeded = settings.useOfflineMapsIfNeeded,
            deliverAndGoEnabled = settings.deliverAndGoEnabled,
        )
    }

    /**
     * Sets permissionMissing when fine location is not granted. It is checked in init and again
     * whenever the settings activity returns a result.
     */
    private fun checkLocationPermission() {
        permissionMissing.value = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
    }

    fun onClosePressed() = PopFragmentAction(this).invoke()

    /**
     * The new state is the inverse of the manager's live isMuted, not of the stored setting. It is
     * published and then saved under the mute_nav_key preference.
     */
    fun onMuteToggled(manager: TurnByTurnNavigationManager) {
        val current = navigationEvents.value ?: return
        val muted = !manager.isMuted.value
        navigationEvents.value = current.copy(isVoiceAssistMuted = muted)
        launchIo { navigationDriver.savePreference(getStringRes(R.string.mute_nav_key), muted) }
    }

    /** The center button: the first commit's CenterCameraAction on the screen's map view and layer. */
    fun onCenterClicked(mapView: MapView?, controller: NavigationMap?) =
        CenterCameraAction(this, mutableStateOf(mapView), mutableStateOf(controller)).invoke()

    fun consumeBottomSheetEvent() {
        sheetEvent.value = null
    }

    /**
     * This overload takes key first and a non-null value and hands both to ActionHandlerFunction.
     * The overload above takes value first and updates optionsState itself.
     */
    fun onRouteSettingsChanged(key: String, value: Any) = ActionHandlerFunction(this).invoke(key, value)

    fun onCameraBehaviorChanged(key: String, behavior: NavCameraBehavior) = CameraBehaviorFunction(this).invoke(key, behavior)

    fun onMapDisplaySettingsChanged(key: String, value: Any) {
        val settings = mapState.value ?: return
        // A key it does not know keeps the state unchanged, but the value is still saved.
        mapState.value = when (key) {
            getStringRes(R.string.navigation_show_lanes_key) -> settings.copy(showLanes = value as Boolean)
            getStringRes(R.string.navigation_map_3d_features_enabled_key) -> settings.copy(show3DBuildings = value as Boolean)
            else -> settings
        }
        launchIo { navigationDriver.savePreference(key, value) }
    }

    /** Dismissing the permission notice opens the app's settings; its result is checked again. */
    fun onPermissionDialogDismissed() {
        // Cleared before the intent is emitted so the dialog closes even if the settings screen
        // never returns.
        permissionMissing.value = false
        settingsRequests.tryEmit(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)),
        )
    }

    /**
     * The request code is ignored: every caller gets the same settings-intent flow.
     */
    override fun activityRequests(requestCode: Int): Flow<Intent> = settingsRequests

    /**
     * The result's contents are ignored; only the permission state is read again.
     */
    fun onActivityResult(result: ActivityResult) = checkLocationPermission()

    /** Arrival shows the stop's details and offers its parking spot. */
    fun onNavigationEvent(event: NavigationEvent, resources: Resources) {
        // STARTED marks the session active, and onCleared resets that flag. ENDED expands the
        // bottom sheet and raises the parking-spot offer. Every other event is ignored.
        when (event) {
            NavigationEvent.STARTED -> NavigationSession.isActive = true
            NavigationEvent.ENDED -> {
                sheetEvent.value = BottomSheetEvent.Expand
                parkingSpotPrompt.value = true
            }
            else -> Unit
        }
    }

    fun onParkingSpotDismissed() {
        parkingSpotPrompt.value = false
    }

    fun showMessage(context: Context, message: Pair<String, String>) {
        // Only the first string of the pair is shown.
        Toast.makeText(context, message.first, Toast.LENGTH_LONG).show()
    }

    fun showRouteCalculatorError(error: NavApiError) {
        // Falls back to the nav_cant_load text when the exception carries no message.
        showError(error.exception.message ?: getStringRes(R.string.nav_cant_load))
    }

    override fun onStopClicked(stop: StopInfo) {
        // Selects the tapped stop, then applies the same skip rules as any other selection.
        stopTracker.selectItem(stop)
        navigateToNextIfItShould()
    }

}
