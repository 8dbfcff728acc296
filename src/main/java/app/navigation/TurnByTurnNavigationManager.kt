/*
 * Runs turn-by-turn guidance on a HERE VisualNavigator for one destination at a time. start()
 * builds a NavigationMap and keeps a pending session, and the first destinationUpdated() turns it
 * into startNavigation(). startNavigation() checks the engine, gets the navigator, stores the
 * settings and loads the map scene, passing a start callback to SceneLoadCallback. That callback
 * reads the location and calls calculateRoute(), whose background job hands a successful route to
 * beginNavigation() on the main thread; beginNavigation() wires the navigator's listeners to
 * navigationHud and draws the route through setRoute(), which reroutes reuse. The screen reads a
 * Compose uiState that is replaced by copy on every change, a snapshot list of maneuvers, LiveData
 * errors and a flow of navigation events. The lateinit settings show whether a session has begun,
 * and onStop()/onStart() pause and resume guidance.
 */
package app.navigation

import android.content.Context
import android.content.res.Resources
import analytics.CompositeAnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.SharedFlow
import com.here.sdk.mapview.MapView
import app.navigation.ui.MyNavigatorViewModel
import app.navigation.ui.NavigationCommand
import app.announcements.FailRepoRes
import app.announcements.PaginatedSuccess
import app.callbacks.SceneLoadCallback
import app.location.here.HereStatus
import app.location.here.HereStatusManager
import app.location.here.MapPrefetcher
import app.location.here.NavigationSdk
import app.manager.RemoteConfigManager2
import app.maps2.MapScheme
import app.navigation.ui.CameraSettings
import app.navigation.ui.Destination
import app.navigation.ui.DirectionsFunction
import app.navigation.ui.FlagUpdateFunction
import app.navigation.ui.HeadUpDisplayData
import app.navigation.ui.LaneInfo
import app.navigation.ui.ManeuverData
import app.navigation.ui.MapDisplaySettings
import app.navigation.ui.NavDriverSettings
import app.navigation.ui.NavLocation
import app.navigation.ui.NavigationEvent
import app.navigation.ui.RouteSettings
import app.network.ConnectionManager
import app.network.ConnectionState
import app.offlinemaps.FeatureFlags
import app.ui.compose2.StopInfo
import app.ui.helpers.ModifierHelpers
import com.talsatro.android.R
import app.api.NavApiError
import com.talsatro.base.api.models.preferences.NavCameraBehavior
import com.talsatro.base.config.CoroutineConfig
import com.here.sdk.core.Color
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.RenderSize
import com.here.sdk.navigation.CameraBehavior
import com.here.sdk.navigation.SpeedWarningStatus
import com.here.sdk.navigation.VisualNavigator
import com.here.sdk.routing.ManeuverAction
import com.here.sdk.routing.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Holds one navigation session's state; the guidance handlers receive this instance and read or
 * write its internal members.
 */
class TurnByTurnNavigationManager(
    context: Context,
    coroutineScope: CoroutineScope
) : KoinComponent {

    private val hereStatusManager: HereStatusManager by inject()
    internal val coroutineConfig: CoroutineConfig by inject()
    private val cameraProvider: NavigationSdk by inject()
    private val locationProvider: LocationProvider by inject()
    private val navigatorProvider: MapPrefetcher by inject()
    private val voiceAssistant: VoiceGuidance by inject()
    private val dynamicRouter: KoinAccess by inject()
    internal val routeRequester: RouteCalculator by inject()
    internal val navigationHud: NavigationController by inject()
    private val navigationController: AlertSoundPlayer by inject()
    internal val analytics: CompositeAnalyticsTracker by inject()
    /**
     * Resolved eagerly with get() when the manager is constructed, unlike the lazy inject()
     * fields, so RemoteConfigManager2 must already be resolvable at that point.
     */
    private val hereConfig = get<RemoteConfigManager2>().hereConfig
    private val connectivityMonitor: ConnectionManager by inject()
    internal val offlineMapManager: FeatureFlags by inject()

    internal val context = context
    internal val coroutineScope = coroutineScope

    internal var cameraFollowing = false
    internal var guidanceStarted = false
    private var routeActive = false

    /**
     * Assigned only by startNavigation, after the engine and navigator checks pass; the members
     * that use the lateinit fields below throw if they run before that.
     */
    internal lateinit var navigationMap: NavigationMap
    /**
     * Its isInitialized state serves as the session-started test in destinationUpdated and
     * setDriverSettings.
     */
    internal lateinit var navDriverSettings: NavDriverSettings

    /**
     * The latest route calculation; calculateRoute cancels it before launching a new one, and
     * onStart reruns it if onStop cancelled it.
     */
    private var calculationJob: Job? = null

    /**
     * Left unassigned if getVisualNavigator throws, so code that reads it must run only after a
     * successful startNavigation.
     */
    internal lateinit var visualNavigator: VisualNavigator

    private var destination: Destination? = null
    private var currentLocation: NavLocation? = null
    /**
     * Kept so onStart can restart guidance on the same route; setRoute updates it on every
     * reroute.
     */
    private var currentRoute: Route? = null
    private lateinit var cameraSettings: CameraSettings
    internal lateinit var routeSettings: RouteSettings

    /**
     * Takes the first displayable of the destination and casts it to StopInfo, so it throws if
     * that list is empty or its first item is another type; a null destination gives null.
     */
    val destinationWaypoint: NavLocation?
        get() = destination?.let { (it.mapDisplayables.first() as StopInfo).location }?.let {
            NavLocation(it.latitude, it.longitude, null)
        }
    
    /**
     * Despite its name it mirrors the voice mute flag written by applyVoiceSettings and is exposed
     * as isMuted.
     */
    val offlineModeState = mutableStateOf(false)
    
    /**
     * Only NOT_CONNECTED counts as offline; every other connection state is treated as online.
     */
    internal fun isOffline(): Boolean = connectivityMonitor.connectionState.value == ConnectionState.NOT_CONNECTED
    
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit) =
        coroutineScope.launch(context = Dispatchers.Main, block = block)

    /**
     * An immutable snapshot for the screen; every change goes through copy() and a new value in
     * uiState, so Compose readers see one consistent state.
     */
    data class UIState(
        val headUpDisplayData: HeadUpDisplayData = HeadUpDisplayData(AnnotatedString(""), null, null),
        val speed: Int = -1,
        val speedUnit: String = "MPH",
        val speedLimit: Int = -1,
        val warnMaxSpeed: Boolean = false,
        val eta: String = "",
        val etaMillis: Long = 0L,
        val showNavIndicators: Boolean = false,
        val autoCenterEnabled: Boolean = true,
        val noGPSSignalError: Boolean = false,
        val isNavigationStarted: Boolean = false,
        val deliverAndGoEnabled: Boolean = true,
        val podEnabled: Boolean = false,
        val destination: Destination? = null,
        val maneuversDialogVisible: Boolean = false,
        val settingsDialogVisible: Boolean = false,
        val showingOverview: Boolean = false,
        val laneRecommendationsEnabled: Boolean = true,
        val laneRecommendations: List<LaneInfo> = emptyList()
    )

    /**
     * Each update here is a read-copy-write of the current value, so a field changed elsewhere
     * between the read and the write would be overwritten.
     */
    internal val uiState = mutableStateOf(UIState())

    /**
     * Needs navDriverSettings to be set. When muted it marks the voice assistant not ready and
     * stops any speech in progress; unmuting only sets ready again and speaks nothing.
     */
    fun applyVoiceSettings() {
        timber.log.Timber.i(navDriverSettings.toString())

        val isMuted = navDriverSettings.isVoiceAssistMuted

        voiceAssistant.ready = !isMuted

        if (isMuted){
            voiceAssistant.tts.stop()
        }

        offlineModeState.value = isMuted
    }

    fun getUiState(): UIState {
        return uiState.value
    }

    /**
     * A Compose snapshot list, so setRoute's clear-and-add refreshes the directions list on
     * screen.
     */
    val maneuverList = SnapshotStateList<ManeuverData>()
    fun updateLaneRecommendations(lanes: List<LaneInfo>) {
        uiState.value = getUiState().copy(laneRecommendations = lanes)
    }

    private val initError = MutableLiveData<Pair<String, String>>()

    internal val navError = MutableLiveData<NavApiError>()

    /**
     * With no replay, late collectors miss past events; the extra buffer of 2 with DROP_OLDEST
     * means tryEmit always succeeds and a slow collector keeps only the newest events.
     */
    internal val navEvents = MutableSharedFlow<NavigationEvent>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    internal val navEventFlow = navEvents.asSharedFlow()


    /**
     * CHASE builds a fresh camera behavior, so the current cameraSettings take effect; FREE and
     * OVERVIEW clear the navigator's camera behavior. Auto-centering is on only in CHASE and the
     * overview flag only in OVERVIEW.
     */
    fun applyCameraMode(mode: CameraMode) {
        when (mode) {
            CameraMode.CHASE -> {
                visualNavigator.cameraBehavior = buildCameraBehavior()
            }

            CameraMode.FREE, CameraMode.OVERVIEW -> visualNavigator.cameraBehavior = null
        }

        val isCurrentModeFollow = (mode == CameraMode.CHASE)
        uiState.value =
            getUiState().copy(autoCenterEnabled = isCurrentModeFollow)

        val isOverview = mode == CameraMode.OVERVIEW
        setOverviewMode(isOverview)
    }

    /**
     * On failure it reports an init error but keeps any earlier currentLocation, so a following
     * calculateRoute may use that older position instead of failing again.
     */
    suspend fun updateCurrentLocation() {
        val location = locationProvider.lastKnownLocation()

        if (location == null) {
            val errString = context.getString(R.string.nav_tutorial_no_location)
            val logString = "Couldn't find the current location"

            handleInitError(errString, logString)

            return
        }

        currentLocation = location
    }

    /**
     * Checks three preconditions in order: a start position, a destination, and either a
     * connection or permission to use offline maps. Each failure reports its own message and
     * returns before any job starts.
     */
    fun calculateRoute() {
        val waypoint1 = currentLocation ?: run {
            val errString = context.getString(R.string.nav_tutorial_no_location)
            val logString = "Couldn't find the current location"

            handleInitError(errString, logString)

            return
        }

        val waypoint2 = destinationWaypoint ?: run {
            val errString = context.getString(R.string.nav_no_dest_selected)
            val logString = "Couldn't find the destination location"

            handleInitError(errString, logString)

            return
        }

        if (isOffline() && !navDriverSettings.useOfflineMapsIfNeeded) {
            val errString = context.getString(R.string.nav_cant_load)
            val logString = "Offline and offline maps are disabled"

            handleInitError(errString, logString)
            return
        }

        // The heads-up text reads as calculating until beginNavigation or an error replaces it.
        uiState.value =
            getUiState().copy(headUpDisplayData = HeadUpDisplayData(AnnotatedString(context.getString(R.string.nav_route_calculating)), null, null))

        // Cancelling the previous job means only the most recent request can reach
        // beginNavigation, so quick destination or settings changes never draw an outdated route.
        calculationJob?.cancel()
        calculationJob = coroutineScope.launch(coroutineConfig.ioDispatcher) {
            // The calculator's mode is set from the offline-maps flag, the current connection and
            // the driver's preference just before the request, so each calculation uses the state
            // at that moment.
            routeRequester.updateMode(offlineMapManager.isOfflineMapsEnabled(), isOffline(), navDriverSettings.useOfflineMapsIfNeeded)
            routeRequester.calculateRoute(waypoint1, waypoint2, routeSettings).let { result ->
                withContext(Dispatchers.Main) {
                    when (result) {
                        is PaginatedSuccess -> beginNavigation(result.data)

                        is FailRepoRes -> {
                            // The error is cast to NavApiError and posted for routingErrors
                            // observers; only these two result types are handled.
                            navError.postValue(result.error as NavApiError)
                        }
                    }
                }
            }
        }
    }

    fun setOverviewMode(value: Boolean) {
        uiState.value = getUiState().copy(showingOverview = value)
    }

    /**
     * FIXED and CUSTOM both use a fixed camera, with the fixed or the custom tilt and distance;
     * DYNAMIC lets the SDK choose. Needs cameraSettings to be set.
     */
    private fun buildCameraBehavior(): CameraBehavior {
        return when (cameraSettings.behavior) {
            NavCameraBehavior.FIXED -> cameraProvider.createFixedCameraBehavior(
                cameraSettings.fixedTilt.toDouble(), cameraSettings.fixedDistance.toDouble()
            )

            NavCameraBehavior.DYNAMIC -> cameraProvider.createDynamicCameraBehavior()
            NavCameraBehavior.CUSTOM -> cameraProvider.createFixedCameraBehavior(
                cameraSettings.customTilt.toDouble(),
                cameraSettings.customDistance.toDouble()
            )
        }
    }

    fun startNavigation(
        routeSettings: RouteSettings,
        cameraSettings: CameraSettings,
        mapDisplaySettings: MapDisplaySettings,
        navDriverSettings: NavDriverSettings,
        destination: Destination,
        navigationMap: NavigationMap,
        start: () -> Unit
    ) {
        // Guidance can start only once the HERE engine reports STARTED; any other status ends here
        // with an error and no state changes.
        val sessionStarted = hereStatusManager.state.value == HereStatus.STARTED

        if (!sessionStarted) {
            val errString = context.getString(R.string.nav_no_dest_selected)
            val logString = "HERE engine is not ready"

            handleInitError(errString, logString)

            return
        }

        visualNavigator = try {
            cameraProvider.getVisualNavigator()
        } catch (e: InstantiationErrorException) {
            val errString = context.getString(R.string.nav_no_dest_selected)
            val logString = "Initialization of VisualNavigator failed ${e.error.name}"

            handleInitError(errString, logString)

            return
        }

        // The settings are stored only after both checks pass, so a failed start leaves the
        // lateinit fields unset and the next destinationUpdated tries startSession again.
        this.destination = destination
        this.navigationMap = navigationMap
        this.routeSettings = routeSettings
        this.cameraSettings = cameraSettings
        this.navDriverSettings = navDriverSettings

        dynamicRouter.reset()

        // Must follow the navDriverSettings assignment above, since applyVoiceSettings reads it.
        applyVoiceSettings()

        // Location updates go to the navigator before the route exists, so it already has a
        // position when beginNavigation sets one.
        locationProvider.startRoutingListening(visualNavigator)

        navigationMap.mapView.let { mapView ->
            visualNavigator.startRendering(mapView)

            // Without a destination position the scene is never loaded and start is never handed
            // on, so no route calculation begins.
            val destWp = destinationWaypoint ?: return

            val onMapSet = {
                start()
            }

            navigationMap.updateBuildingExtrusion(mapDisplaySettings)

            val mapScene = mapView.mapScene
            val mapScheme = MapScheme.NORMAL
            // The scheme is fixed to NORMAL here, so the scene file is the night or day style
            // chosen by the current light theme.
            val sceneFile = when (mapScheme) {
                MapScheme.NORMAL -> if (!ModifierHelpers.isLightTheme()) "night.json" else "day.json"
                else -> if (!ModifierHelpers.isLightTheme()) "hybrid-night.json" else "hybrid-day.json"
            }

            mapScene.loadScene(
                sceneFile,
                SceneLoadCallback(navigationMap, destWp, onMapSet)
            )
        }
    }

    /**
     * Entered from a successful calculateRoute and again from onStart. Each call sets the route
     * and camera, resets the guidance part of the UI state, emits STARTED and registers the
     * navigator's listeners again.
     */
    fun beginNavigation(route: Route) {
        visualNavigator.route = route

        // Prefetches along the route with the prefetcher's own navigator when it has one,
        // otherwise with this one; with no routePrefetcher nothing is prefetched.
        navigatorProvider.routePrefetcher?.prefetchAroundRouteOnIntervals(navigatorProvider.visualNavigator ?: visualNavigator)

        visualNavigator.cameraBehavior = buildCameraBehavior()

        uiState.value = getUiState().copy(
            showNavIndicators = true,
            autoCenterEnabled = true,
            isNavigationStarted = true,
            deliverAndGoEnabled = navDriverSettings.deliverAndGoEnabled,
            podEnabled = navDriverSettings.podEnabled,
            destination = destination,
            laneRecommendationsEnabled = hereConfig.navigationLanesEnabled,
            laneRecommendations = emptyList()
        )

        // Switches the map to the chase camera, which matches autoCenterEnabled being set to true
        // just above.
        navigationMap.setMode(CameraMode.CHASE)

        val navigator = visualNavigator
        // navigationHud needs the navigator for its handlers and for setRoute's maneuver list, so
        // it is set before the listeners and setRoute below.
        navigationHud.visualNavigator = navigator

        onNavigationEvent(NavigationEvent.STARTED)

        // Arrival emits ENDED, which clears guidanceStarted and the navigation-started flag in the
        // UI state.
        navigator.setDestinationReachedListener { onNavigationEvent(NavigationEvent.ENDED) }
        navigator.setNavigableLocationListener { location ->
            navigationHud.handleNavigableLocation(this, location)
        }
        navigator.setRouteProgressListener { progress ->
            navigationHud.handleRouteProgress(this, navigator, dynamicRouter, progress)
        }
        navigator.setRouteDeviationListener { deviation ->
            navigationHud.handleRouteDeviation(navigator, this, deviation)
        }
        navigator.setSpeedLimitListener { speedLimit ->
            navigationHud.handleSpeedLimit(this, speedLimit)
        }
        navigator.setEventTextListener { eventText -> voiceAssistant.onEventText(eventText) }
        // The lane listeners follow navigationHud's own hereConfig flag, while the UI state's
        // laneRecommendationsEnabled above comes from this manager's hereConfig.
        if (navigationHud.hereConfig.navigationLanesEnabled) {
            navigator.setManeuverViewLaneAssistanceListener { laneAssistance ->
                navigationHud.handleManeuverViewLaneAssistance(this, laneAssistance)
            }
            navigator.setJunctionViewLaneAssistanceListener { laneAssistance ->
                navigationHud.handleJunctionViewLaneAssistance(this, laneAssistance)
            }
        }

        setRoute(route)

        // Rerouted routes go through setRoute too, so each one redraws the line, resets the
        // guidance counters and rebuilds the maneuver list.
        dynamicRouter.setOnRerouteListener(::setRoute)

        // Set last, so guidanceStarted becomes true only after the route and every listener are in
        // place.
        guidanceStarted = true
    }

    /**
     * Every init failure logs the same analytics event and a log line, then posts the (message,
     * log text) pair that messages observers receive.
     */
    private fun handleInitError(errString: String, logString: String) {
        analytics.logNamedEvent("navigation_direction_unavailable")

        timber.log.Timber.e("Navigator error: $errString, internal error: $logString")

        launchOnMain {
            initError.postValue(Pair(errString, logString))
        }
    }

    /**
     * Replaces whatever route is drawn: clearPolylines removes the old line and the new one is
     * recorded in polylines so the next call can remove it in turn.
     */
    fun setRoute(route: Route) {
        currentRoute = route

        navigationMap.also {
            it.clearPolylines()

            // The route line is 20 pixels wide, partly transparent and has round caps.
            val routeLine = MapPolyline(
                route.geometry,
                MapPolyline.SolidRepresentation(
                    MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, 20.0),
                    Color.valueOf(0.0f, 0.56f, 0.54f, 0.63f),
                    LineCap.ROUND
                )
            )

            it.mapView.mapScene.addMapPolyline(routeLine)
            it.polylines += routeLine
        }

        visualNavigator.route = route

        uiState.value = getUiState().copy(
            laneRecommendations = emptyList()
        )

        // Deviation count, speed limit, speed warning and maneuver index restart for the new
        // route; the index starts at -1 before any progress is reported.
        with(navigationHud) {
            routeDeviationCount = 0
            currentSpeedLimit = 0
            speedWarningStatus = SpeedWarningStatus.SPEED_LIMIT_RESTORED
            maneuverIndex = -1
        }

        maneuverList.clear()
        // Built from navigationHud's navigator, which beginNavigation sets to this manager's
        // navigator.
        maneuverList += navigationHud.visualNavigator.getManuevers(navigationHud.context.resources)
    }

    /**
     * Every event goes to collectors; only ENDED also changes state, clearing guidanceStarted,
     * logging the end and resetting the heads-up text and the navigation-started flag.
     */
    private fun onNavigationEvent(e: NavigationEvent) {
        navEvents.tryEmit(e)
        if (e == NavigationEvent.ENDED) {
            guidanceStarted = false
            analytics.logNamedEvent("navigation_ended")
            uiState.value = getUiState().copy(
                headUpDisplayData = HeadUpDisplayData(AnnotatedString(context.getString(R.string.nav_route_calc)), null, null),
                isNavigationStarted = false
            )
        }
    }

    /**
     * true starts navigationController's player; the same value is written to warnMaxSpeed either
     * way.
     */
    fun setNavigationActive(value: Boolean) {
        if (value) {
            navigationController.player.start()
        }

        uiState.value = getUiState().copy(
            warnMaxSpeed = value
        )
    }

    /** The members the guidance handlers and continuations use under their own names. */
    val isNavigating: Boolean
        get() = guidanceStarted

    /**
     * Not read or written anywhere in this class; callers set and read it themselves.
     */
    var isRerouting = false

    fun currentUiState(): UIState = getUiState()

    fun destinationLocation(): NavLocation? = destinationWaypoint

    /**
     * The same reporting path as the internal init errors, so these messages also reach messages
     * observers.
     */
    fun showError(errString: String, logString: String) = handleInitError(errString, logString)

    suspend fun fetchCurrentLocation() = updateCurrentLocation()

    /**
     * Identical to fetchCurrentLocation; both only refresh currentLocation.
     */
    suspend fun setCurrentLocationAsStartLocation() = updateCurrentLocation()

    fun launchOnIo(block: suspend CoroutineScope.() -> Unit) =
        coroutineScope.launch(context = coroutineConfig.ioDispatcher, block = block)

    /** A reroute from [location] to [destination]; the new route replaces the old one. */
    suspend fun calculateNewRoute(location: NavLocation, destination: NavLocation) = onRouteDeviation(location, destination)

    /**
     * Only calls setRoute; no marker is added here.
     */
    fun showRouteWithMarker(route: Route) = setRoute(route)

    /* The navigator screen's (MyNavigatorComposeKt) calls. */

    /** The voice mute state: applyVoiceSettings keeps it in offlineModeState. */
    val isMuted: State<Boolean> get() = offlineModeState

    val directions: List<ManeuverData> get() = maneuverList

    val navigationEvents: SharedFlow<NavigationEvent> get() = navEventFlow

    /** Errors to show as (message, log text). */
    val messages: LiveData<Pair<String, String>> get() = initError

    val routingErrors: LiveData<NavApiError> get() = navError

    /**
     * Builds a new DirectionsFunction around this manager on every call and runs it once.
     */
    fun toggleDirectionsDialog() = DirectionsFunction(this).invoke()

    fun toggleRouteSettingsDialog() = FlagUpdateFunction(this).invoke()

    /**
     * Set by start(); stays null until then, so destinationUpdated does nothing on its first path
     * before start() has run.
     */
    private var startSession: ((Destination) -> Unit)? = null

    /**
     * Puts the navigation map on [mapView]; navigation starts (startNavigation with the view
     * model's settings) when a destination arrives through [destinationUpdated].
     */
    fun start(context: Context, mapView: MapView, viewModel: MyNavigatorViewModel): NavigationMap {
        // The session does not begin here: the map is returned at once and navigation waits for
        // the first destination.
        val map = NavigationMap(mapView, context)
        // Settings missing from the view model fall back to their default constructors.
        startSession = { destination ->
            startNavigation(
                viewModel.routeSettings.value ?: RouteSettings(),
                viewModel.cameraSettings.value ?: CameraSettings(),
                viewModel.mapDisplaySettings.value ?: MapDisplaySettings(),
                viewModel.driverSettings.value ?: NavDriverSettings(),
                destination,
                map,
            ) {
                // As the first commit's start (the listed ActionRunnable's kind 1, an R8 merge): the camera mode
                // collector (gestures, overview and the center button set the mode), the route, the destination's markers.
                launchOnMain { listenToAutoCenterChanges() }
                // The location read and the route calculation share one coroutine, so
                // calculateRoute runs only after the new position is stored.
                launchOnMain { updateCurrentLocation(); calculateRoute() }
                launchOnMain { showMarkers(destination) }
            }
        }
        return map
    }

    /** The first destination starts navigation; a later one replaces it and recalculates the route. */
    fun destinationUpdated(destination: Destination) {
        // Before a session exists, the destination goes to startSession, which runs the full
        // startNavigation path.
        if (!this::navDriverSettings.isInitialized) {
            startSession?.invoke(destination)
            return
        }
        this.destination = destination
        // A later destination replaces the stored one and recalculates from a fresh position;
        // calculateRoute cancels any calculation still running for the old destination.
        launchOnMain { updateCurrentLocation(); calculateRoute() }
    }

    fun recalculateRoute(destination: Destination) = destinationUpdated(destination)

    /** The route to the current destination again (ItemCallback kind 2); without one nothing happens. */
    fun recalculateRoute() = destination?.let { destinationUpdated(it) }

    /**
     * Ignored before a session starts. Voice settings apply at once; deliver-and-go and
     * proof-of-delivery flags reach the UI state only at the next beginNavigation.
     */
    fun setDriverSettings(settings: NavDriverSettings) {
        if (!this::navDriverSettings.isInitialized) return
        navDriverSettings = settings
        applyVoiceSettings()
    }

    fun setRouteSettings(settings: RouteSettings) {
        // Settings equal to the current ones do nothing, so no needless recalculation happens.
        if (!this::routeSettings.isInitialized || settings == routeSettings) return
        routeSettings = settings
        // Without started guidance the new settings are only stored and used by the next
        // calculation.
        if (guidanceStarted) calculateRoute()
    }

    fun setCameraSettings(settings: CameraSettings) {
        if (!this::cameraSettings.isInitialized) return
        cameraSettings = settings
        // Only reapplied while guidance runs with auto-centering on, so a free or overview camera
        // is not pulled back into chase mode.
        if (guidanceStarted && getUiState().autoCenterEnabled) applyCameraMode(CameraMode.CHASE)
    }

    fun onCommand(command: NavigationCommand) {
        when (command) {
            // CENTER works only while guidance is running, since before that the camera settings
            // and the route may not be ready.
            NavigationCommand.CENTER -> if (guidanceStarted) applyCameraMode(CameraMode.CHASE)
        }
    }

    /** Back in the foreground: guidance that had started resumes on its route, and a cancelled calculation reruns. */
    fun onStart() {
        // Needs both a stored route and started guidance; otherwise nothing is resumed.
        val route = currentRoute ?: return
        if (!guidanceStarted) return
        navigationMap.installGestureListeners()
        locationProvider.startRoutingListening(visualNavigator)
        visualNavigator.startRendering(navigationMap.mapView)
        // Goes through beginNavigation again, so listeners are registered again, the UI state is
        // reset and STARTED is emitted once more.
        beginNavigation(route)
        // A route calculation that onStop cancelled runs again.
        if (calculationJob?.isCancelled == true) calculateRoute()
    }

    /** In the background: rendering, route calculation, speech, location and prefetching stop. */
    fun onStop() {
        // Rendering and the calculation are stopped only if guidance started, which also
        // guarantees visualNavigator was assigned; speech, location and prefetch monitoring stop
        // in every case.
        if (guidanceStarted) {
            calculationJob?.cancel()
            visualNavigator.stopRendering()
        }
        voiceAssistant.tts.stop()
        locationProvider.stop()
        navigatorProvider.stopMonitoring()
    }
}

/**
 * Lists only the first section's maneuvers, one ManeuverData per maneuver with its index as id;
 * without a route or sections the result is empty.
 */
fun VisualNavigator.getManuevers(resources: Resources): List<ManeuverData> {
    val route = route

    if (route == null || route.sections.isEmpty()) {
        return emptyList()
    }

    // The distance shown for maneuver i is the length of maneuver i-1, and 0 for the first. For
    // example, lengths 120, 300 and 50 give distances 0, 120 and 300.
    return route.sections.first().maneuvers.mapIndexed { i, maneuver ->
        val prevTotalLength =
            if (i == 0) 0 else route.sections
                .first()
                .maneuvers[i - 1].lengthInMeters


        // The first element of each pair is read with resources.getString to build the prefix
        // text, and the second is stored as the icon. Mirrored actions can share the first element
        // and differ only in the second, as the U-turn pairs do.
        val (iconName, iconStringId) = when (maneuver.action) {
            ManeuverAction.DEPART -> Pair(2131886602, 2131230907)
            ManeuverAction.ARRIVE -> Pair(2131886597, 2131230902)

            ManeuverAction.LEFT_U_TURN -> Pair(2131886603, 2131230930)
            ManeuverAction.SHARP_LEFT_TURN -> Pair(2131886738, 2131230953)
            ManeuverAction.LEFT_TURN -> Pair(2131886747, 2131230929)
            ManeuverAction.SLIGHT_LEFT_TURN -> Pair(2131886744, 2131230955)
            ManeuverAction.CONTINUE_ON -> Pair(2131886746, 2131230906)
            ManeuverAction.SLIGHT_RIGHT_TURN -> Pair(2131886743, 2131230956)
            ManeuverAction.RIGHT_TURN -> Pair(2131886748, 2131230951)
            ManeuverAction.SHARP_RIGHT_TURN -> Pair(2131886739, 2131230954)
            ManeuverAction.RIGHT_U_TURN -> Pair(2131886603, 2131230952)

            ManeuverAction.LEFT_EXIT -> Pair(2131886740, 2131230911)
            ManeuverAction.RIGHT_EXIT -> Pair(2131886761, 2131230933)
            ManeuverAction.LEFT_RAMP -> Pair(2131886742, 2131230914)
            ManeuverAction.RIGHT_RAMP -> Pair(2131886763, 2131230936)
            ManeuverAction.LEFT_FORK -> Pair(2131886741, 2131230912)
            ManeuverAction.MIDDLE_FORK -> Pair(2131886745, 2131230931)
            ManeuverAction.RIGHT_FORK -> Pair(2131886762, 2131230934)

            ManeuverAction.ENTER_HIGHWAY_FROM_LEFT -> Pair(2131886598, 2131230908)
            ManeuverAction.ENTER_HIGHWAY_FROM_RIGHT -> Pair(2131886599, 2131230909)

            ManeuverAction.LEFT_ROUNDABOUT_ENTER -> Pair(2131886601, 2131230915)
            ManeuverAction.RIGHT_ROUNDABOUT_ENTER -> Pair(2131886601, 2131230937)
            ManeuverAction.LEFT_ROUNDABOUT_PASS -> Pair(2131886600, 2131230928)
            ManeuverAction.RIGHT_ROUNDABOUT_PASS -> Pair(2131886600, 2131230950)

            ManeuverAction.LEFT_ROUNDABOUT_EXIT1 -> Pair(2131886749, 2131230916)
            ManeuverAction.LEFT_ROUNDABOUT_EXIT2 -> Pair(2131886753, 2131230920)
            ManeuverAction.LEFT_ROUNDABOUT_EXIT3 -> Pair(2131886754, 2131230921)
            ManeuverAction.LEFT_ROUNDABOUT_EXIT4 -> Pair(2131886755, 2131230922)
            ManeuverAction.LEFT_ROUNDABOUT_EXIT5 -> Pair(2131886756, 2131230923)
            ManeuverAction.LEFT_ROUNDABOUT_EXIT6 -> Pair(2131886757, 2131230924)
            ManeuverAction.LEFT_ROUNDABOUT_EXIT7 -> Pair(2131886758, 2131230925)
            ManeuverAction.LEFT_ROUNDABOUT_EXIT8 -> Pair(2131886759, 2131230926)
            ManeuverAction.LEFT_ROUNDABOUT_EXIT9 -> Pair(2131886760, 2131230927)
            ManeuverAction.LEFT_ROUNDABOUT_EXIT10 -> Pair(2131886750, 2131230917)
            ManeuverAction.LEFT_ROUNDABOUT_EXIT11 -> Pair(2131886751, 2131230918)
            ManeuverAction.LEFT_ROUNDABOUT_EXIT12 -> Pair(2131886752, 2131230919)

            ManeuverAction.RIGHT_ROUNDABOUT_EXIT1 -> Pair(2131886749, 2131230938)
            ManeuverAction.RIGHT_ROUNDABOUT_EXIT2 -> Pair(2131886753, 2131230942)
            ManeuverAction.RIGHT_ROUNDABOUT_EXIT3 -> Pair(2131886754, 2131230943)
            ManeuverAction.RIGHT_ROUNDABOUT_EXIT4 -> Pair(2131886755, 2131230944)
            ManeuverAction.RIGHT_ROUNDABOUT_EXIT5 -> Pair(2131886756, 2131230945)
            ManeuverAction.RIGHT_ROUNDABOUT_EXIT6 -> Pair(2131886757, 2131230946)
            ManeuverAction.RIGHT_ROUNDABOUT_EXIT7 -> Pair(2131886758, 2131230947)
            ManeuverAction.RIGHT_ROUNDABOUT_EXIT8 -> Pair(2131886759, 2131230948)
            ManeuverAction.RIGHT_ROUNDABOUT_EXIT9 -> Pair(2131886760, 2131230949)
            ManeuverAction.RIGHT_ROUNDABOUT_EXIT10 -> Pair(2131886750, 2131230939)
            ManeuverAction.RIGHT_ROUNDABOUT_EXIT11 -> Pair(2131886751, 2131230940)
            ManeuverAction.RIGHT_ROUNDABOUT_EXIT12 -> Pair(2131886752, 2131230941)
        }

        // The prefix is the resolved text followed by " on", and the road comes from RoadNames for
        // this maneuver on this route.
        ManeuverData(
            id = i,
            icon = iconStringId,
            prefix = "${resources.getString(iconName)} on",
            road = RoadNames.roadName(maneuver, route),
            distance = prevTotalLength
        )
    }
}
