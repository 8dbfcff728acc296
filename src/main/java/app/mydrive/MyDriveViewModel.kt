package app.mydrive

import analytics.CompositeAnalyticsTracker
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.alrilio.repo.MarkStopNotAutoDeliveredCoroutine
import app.api2.doOnMain
import app.managers.MyDriveManager
import app.navigation.externalNavigationApp
import app.navigation.openNavigationApp
import app.preferences.PreferencesDataStore
import app.preferences.PreferencesStoreB
import app.map.state.GCLatLng
import app.map.state.GeoLatLng
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopInfo
import com.talsatro.base.api.models.Stop
import com.talsatro.base.utils.extensions.createEventFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.get
import org.koin.core.component.inject
import androidx.compose.runtime.mutableIntStateOf
import app.dao.LocationInfoDao
import app.maps2.CameraMode
import app.maps2.MapScheme
import app.route.menu.StopFilterHandler
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.math.roundToInt
import app.map.marker.MarkerInfo
import app.map.marker.StopMarkerInfo
import app.map.state.DragState
import app.map.state.GeoBox2
import app.maps.MapHandler2
import app.maps.layer.StopMapLayer
import app.maps.layer.setupStopCoroutine
import app.maps.layer.updateList
import app.maps.layer.StopBoundsMapper
import app.maps2.CameraAnimationTiming
import app.maps2.fromBounds
import androidx.lifecycle.MutableLiveData
import app.dao.GeofenceResult
import app.map.state.reverseGeocode
import com.talsatro.android.R
import com.talsatro.ui.BaseViewModel.UserFeedback
import app.map.marker.MarkerType
import app.map.marker.StopLocation
import app.map.state.EditStopInfo
import java.time.OffsetDateTime

/**
 * The My Drive screen: the route day's stops on the map and in the sheet, the stop being edited,
 * and the priority zones drawn by the driver.
 */
class MyDriveViewModel : AbsStopsViewModel() {

    override val stopsName = "MyDrive"

    /** The banner above the map controls; visible drives its enter and exit animation. */
    data class BannerState(val visible: Boolean, val text: String? = null)

    /** Status changes offered for the stop being edited. */
    enum class StopAction { MarkAsReopened, SwitchToDelivered, SwitchToAttempted }

    /** Opens the stop editor for a stop. */
    data class StopEdit(val stopId: Long)

    /** The priority zones drawn on the map, each a closed ring of points. */
    data class ZonesState(val zones: List<List<GCLatLng>>)

    val myDriveManager by inject<MyDriveManager>()

    /** The route manager; its routeService is the current route day's repo. */
    val routeManager
        get() = tripRepo
    val alriLioRepo
        get() = tripRepo
    val stopSelectionManager
        get() = stopTracker

    /** The app's local settings, where the navigate-to-terminal prompt notes that it was shown (as the navigator does). */
    val preferencesStore = inject<PreferencesStoreB>()

    val banner = MutableStateFlow<BannerState?>(null)

    /** Zones being drawn; refreshZones publishes them to zonesState. */
    val zones = mutableStateListOf<List<GCLatLng>>()

    /** The points of the zone a drag over the map is drawing (onMarkerDragged); zoneProvider hands it on. */
    private val drawnZone = mutableListOf<GCLatLng>()
    val zonesState = MutableStateFlow(ZonesState(emptyList()))

    /** The stop open in the sheet or the editor, kept in step with the route day. */
    val currentStopState = mutableStateOf<Stop?>(null)

    /** The driver's speed shown over the map while moving, from the device's location fixes. */
    internal val uiState = MutableStateFlow<UnitLabels?>(null)

    /** Camera moves asked of My Drive's map, each from the camera's current position. */
    val cameraCommands = createEventFlow<(CameraPosition) -> CameraPosition>()

    /** Routes of the driver's screens that My Drive opens (MyDriveCallbacks). */
    val callbackEvents = createEventFlow<String>()

    /** The stop filter menu of My Drive's map controls. */
    val filterMenu = StopFilterHandler("MyDrive")

    /** Set to 1 once the map legend was asked for. */
    val mapLegendShown = mutableIntStateOf(0)

    /**
     * True while the map controls' speed dial shows its actions (EditStopContent's `content` toggles it);
     * the listed CollapsedControlsAnimationCoroutine names it so.
     */
    val collapsedControlsSelected = mutableStateOf(false)

    /** True once the driver entered zoning (enterZoning): the map controls' zones button shows selected. */
    val zoning = mutableStateOf(false)

    /** Set once the map has drawn; confirmations wait for it. */
    val mapLoaded = MutableStateFlow(false)

    var cancelSearchJob: Job? = null

    /** Expands or collapses DriveScreen's bottom sheet: a stop opened on the map. */
    val sheetEvents = createEventFlow<BottomSheetValue>()

    /** Expands or collapses DriveScreen's bottom sheet while a drive state lasts: a stop selected elsewhere. */
    val stopsTitle = createEventFlow<BottomSheetValue>()

    /** True while a stop action is being sent, so a second tap is ignored. */
    var isBusy = false
        private set

    /** Set once the route day's stops are in. */
    private var routeLoaded = false

    /** The route day's stops as markers of the HERE map (drawStopsLayer), under the stop filter menu's filters. */
    val stopLayer = StopMapLayer(this, filterMenu, true)

    /**
     * The HERE map's handler (galroRoContent): its display state, camera moves, zoom and bounds;
     * a tap on a stop's marker opens the stop.
     */
    val mapHandler: MapHandler2 = object : MapHandler2(this) {
        private val noMoves = MutableStateFlow(emptyList<LatLng>())
        override fun onMarkerClick(markerInfo: MarkerInfo) = markerPressed(markerInfo)
        override fun setCameraBounds(range: MarkerInfo) = markerPressed(range)
        override fun cameraMoves() = noMoves
        override fun updates() = stopLayer.itemsState
        // The map's long press (Google's onMapLongClick comes here too).
        override fun setFilter(filter: GeoLatLng) = longPressEvent(filter)
        // A camera at rest reloads the stop layer too, so the map settings it reads take effect.
        override suspend fun refresh() {
            super.refresh()
            stopLayer.loadItems()
        }
    }

    val isEditable: Boolean
        get() = myDriveManager.getUiState() is MyDriveManager.MyDriveUiState.EditStop

    /** What My Drive's map edit mode (EditStopMenu) shows over the map: the edit header while showHeader holds. */
    data class EditStopState(val showHeader: Boolean = true)

    /** Set while a stop is edited on the map (showEditStop), null otherwise. */
    val editStopState = MutableLiveData<EditStopState?>(null)

    /** The stop edited on the map as drawn there: its original location and, once moved, the new one. */
    val editedStopHolder = mutableStateOf<EditStopInfo?>(null)

    /** The stop the edit mode's menu acts on (EditStopMenuItems): the open stop. */
    val store
        get() = currentStopState

    companion object {
        /** EditStopSuspend's call: the open stop is edited on the map. */
        suspend fun showEditStop(viewModel: MyDriveViewModel) = viewModel.showEditStop()
    }

    /**
     * Puts My Drive's map in edit mode for the open stop: the manager loads it into its editor and
     * switches to its EditStop state (whose status picks the menu's items), the map draws the edit
     * controls (EditStopMenu) and the sheet steps aside.
     */
    suspend fun showEditStop() {
        val stop = currentStopState.value ?: return
        myDriveManager.recordStop(stop.id)
        startEditSession()
    }

    /** Each map edit session's stop editor in the sheet is a view model of its own. */
    val editSession = mutableIntStateOf(0)

    /**
     * The map's edit controls and the sheet's editor take the stop the manager's editor holds; the
     * sheet steps aside for the map unless [collapseSheet] is off (an added stop's address is
     * completed in the sheet).
     */
    private suspend fun startEditSession(collapseSheet: Boolean = true) {
        val stop = myDriveManager.editor.stop ?: return
        doOnMain {
            editSession.intValue++
            editedStopHolder.value = EditStopInfo(original = StopLocation(stop.id, stop.toMarkerInfo()), updated = null)
            editStopState.value = EditStopState(showHeader = true)
            if (collapseSheet) sheetEvents.tryEmit(BottomSheetValue.Collapsed)
        }
    }

    /** A change of DriveScreen's bottom sheet asked by the add-stop flow (AddStopSelectedContinuation2). */
    data class SheetActionHandler(val expand: Boolean, val animate: Boolean)

    /** Posts sheet changes to DriveScreen's bottom sheet (sheetEvents, which animates). */
    inner class SheetActions {
        fun post(action: SheetActionHandler) {
            sheetEvents.tryEmit(if (action.expand) BottomSheetValue.Expanded else BottomSheetValue.Collapsed)
        }
    }

    val sheetActions = SheetActions()

    /** Shows a place on the map (an added stop's). */
    fun showStopOnMap(position: GeoLatLng) = moveCameraTo(position, CameraAnimationTiming.SLOW)

    /** Ends the add-stop flow: the added stop is edited on the map, its address in the expanded sheet. */
    suspend fun finishAddStop() = startEditSession(collapseSheet = false)

    /**
     * A long press on My Drive's map (the first commit's LongPressEventCoroutine): refused while
     * navigating; while a stop is edited it moves that stop there; over the stop list it does
     * nothing; otherwise a stop is added at the pressed place (AddMarkerDialogCoroutine: the
     * manager's editor creates it from the place's address and switches to its edit state), which
     * the map's edit mode and the sheet's stop editor then show, whose Save adds it (AddStopJob,
     * POST stops/).
     */
    fun longPressEvent(position: GCLatLng) {
        launchIo { onLongPress(position) }
    }

    private suspend fun onLongPress(position: GCLatLng) {
        if (myDriveManager.isNavigationMode()) {
            doOnMain { errorState.value = UserFeedback(getStringRes(R.string.longpress_not_allowed_in_navigation_mode), true) }
            return
        }
        when (myDriveManager.getUiState()) {
            is MyDriveManager.MyDriveUiState.EditStop -> doOnMain {
                myDriveManager.editor.setStopLocation(position)
                messageBus.logEvent("edit_stop_saved_coordinates")
                editedStopHolder.value?.let { info ->
                    val moved = (info.updated ?: info.original).let { it.copy(location = it.location.copy(lat = position.lat, lon = position.lng)) }
                    editedStopHolder.value = EditStopInfo(info.original, moved)
                }
            }
            is MyDriveManager.MyDriveUiState.ListState -> Unit
            else -> {
                val address = position.reverseGeocode(context)
                AddMarkerDialogCoroutine(this, position, address).run()
                addStopSelectedContinuation2()
            }
        }
    }

    /** Leaves the map edit mode (back): the editor's changes are dropped and the map's controls return. */
    fun leaveEditStop() {
        editStopState.value = null
        editedStopHolder.value = null
        myDriveManager.endEdit()
    }

    /** The driver's last known position; before any fix, the open stop's (so nothing moves). */
    fun currentLocation(): GeofenceResult {
        if (hasGCLocation()) return currentGCLocation
        val stop = currentStopState.value
        return GeofenceResult(stop?.latitude ?: 0.0, stop?.longitude ?: 0.0, timestamp = OffsetDateTime.now())
    }

    /** Moves My Drive's map to [target] (both maps: the Google map's camera commands and the HERE map's handler). */
    fun moveCameraTo(target: GeoLatLng, timing: CameraAnimationTiming = CameraAnimationTiming.IMMEDIATE) {
        moveCamera(LatLng(target.lat, target.lng))
        mapHandler.events.tryEmit(app.maps2.fromPosition(target, speed = timing))
    }

    private fun Stop.toMarkerInfo() = app.map.marker.StopMarkerInfo(
        id = id, type = MarkerType.STOP, lat = latitude, lon = longitude,
        name = recipientName, sequence = navigationSequence
    )

    init {
        launchStopsRefresh()
        stopLayer.helper.subscribe { stopLayer.setupStopCoroutine() }
        // Speed in miles per hour (UnitLabels' unit), shown while the device moves.
        launchIo {
            get<LocationInfoDao>().observeLatestLocation().collect { location ->
                val speed = location?.speed?.takeIf { it > 0f }
                uiState.value = speed?.let { UnitLabels("Speed", (it * 2.23694f).roundToInt().toString()) }
            }
        }
        listenToAlriLio {
            // The open stop is replaced by its newest copy; a stop that left the route closes. With
            // none open, the stop selection manager's selection (e.g. a notification's stop) opens.
            val openId = currentStopState.value?.id ?: stopTracker.pendingStopId.value
            currentStopState.value = stops.find { it.id == openId }
            isBusy = false
            val mapStops = stops.toList()
            val firstLoad = !routeLoaded
            stopLayer.helper.subscribe {
                stopLayer.updateList(mapStops)
                // The HERE map's camera frames the route day's stops once they are first in.
                if (firstLoad) mapHandler.events.emit(fromBounds(stopLayer.computeBounds { StopBoundsMapper().map(it) }, speed = CameraAnimationTiming.SLOW))
            }
            routeLoaded = true
            stopLayer.updateSelection(currentStopState.value?.id ?: -1L, -1L)
            // Every stop of the route day done: the driver is asked, once, whether to navigate to the terminal.
            if (stops.isNotEmpty() && stops.all { it.isCompleted() }) checkIfNavigateToTerminal(this@MyDriveViewModel)
        }
        // A stop selected elsewhere once the stops are in (a notification, the next stop) opens too.
        launchIo {
            stopTracker.pendingStopId.collect { id ->
                doOnMain {
                    if (routeLoaded) stops.find { it.id == id }?.let {
                        currentStopState.value = it
                        stopsTitle.tryEmit(BottomSheetValue.Expanded)
                    }
                }
            }
        }
    }

    fun analytics(): CompositeAnalyticsTracker = messageBus

    /** Moves the map to [target] at the map settings' zoom. */
    fun moveCamera(target: LatLng) {
        val zoom = locationRepo.zoom
        cameraCommands.tryEmit { CameraPosition.Builder(it).target(target).zoom(zoom).build() }
    }

    /** Turns the map back to north up. */
    fun faceNorth() {
        cameraCommands.tryEmit { CameraPosition.Builder(it).bearing(0f).build() }
    }

    /** Moves the map to the driver's position, which the camera then follows. */
    fun mapFollowPressed() {
        locationRepo.followMode = CameraMode.FOLLOW_USER
        if (hasGCLocation()) {
            val position = currentGCLocation.latLng
            cameraCommands.tryEmit { CameraPosition.Builder(it).target(position).build() }
        }
    }

    /** Opens the stop list: the bottom sheet expands. */
    fun stopsListPressed() {
        sheetEvents.tryEmit(BottomSheetValue.Expanded)
    }

    /** The map controls' zones button: zoning starts from none (EnterZoningPressedCoroutine). */
    fun enterZoningPressed() {
        analytics().logEvent("zoning_activated")
        launchMain(EnterZoningPressedCoroutine(this))
    }

    /** Drops the zones drawn so far. */
    fun cleanAll() {
        zones.clear()
        refreshZones()
    }

    /** Zoning mode: priority zones are being drawn, the map doesn't pan and a drag over it draws a zone. */
    fun enterZoning() {
        setZoning(emptyList(), false)
    }

    /** The zone being drawn, as ZoningToggleAction asks for it. */
    inner class ZoneProvider {
        fun currentZone(): List<GCLatLng> = drawnZone.toList()
    }

    fun zoneProvider() = ZoneProvider()

    /**
     * Zoning while the map doesn't pan; [panEnabled] ends it (ZoningToggleAction, the zones button while zoning):
     * [zone], where a drag left one open, joins the zones drawn, and the zones are sent to the route day.
     */
    fun setZoning(zone: List<GCLatLng>, panEnabled: Boolean) {
        mapHandler.selection.value = mapHandler.selection.value.copy(panEnabled = panEnabled)
        zoning.value = !panEnabled
        if (zone.isNotEmpty()) zones.add(zone)
        drawnZone.clear()
        refreshZones()
        if (panEnabled) sendZones()
    }

    /** Shows or hides the bottom sheet's panel. */
    fun setPanelVisible(visible: Boolean) {
        sheetEvents.tryEmit(if (visible) BottomSheetValue.Expanded else BottomSheetValue.Collapsed)
    }

    /**
     * A drag over the map while zoning (MapActionHandler kind 2): its start opens a zone, each position
     * extends it, and its end closes it among the zones drawn.
     */
    fun onMarkerDragged(state: DragState, position: GCLatLng) {
        if (state == DragState.START) drawnZone.clear()
        drawnZone.add(position)
        if (state == DragState.END) {
            zones.add(drawnZone.toList())
            drawnZone.clear()
        }
        refreshZones()
    }

    /** The map type chosen in the map controls, kept in the map settings. */
    fun mapTypeUpdated(type: MapScheme) {
        locationRepo.mapType = type
    }

    fun showMapLegend() {
        mapLegendShown.intValue = 1
    }

    /** Opens the driver's settings. */
    fun showSettings() {
        callbackEvents.tryEmit("mainSettings")
    }

    /** A stop's navigate action (StopRouteAction). */
    override fun onStopChanged(stopDisplay: StopDisplay) = setDestination(stopDisplay)

    /**
     * A stop, or the terminal (the navigate-to-terminal prompt's OK, DialogLambda kind 3: by its
     * selection key), becomes the selected one and the navigator (route "navigator") opens, which
     * starts toward the selected item, or the driver's navigation app gets the directions.
     */
    fun setDestination(destination: StopInfo) {
        stopTracker.selectItem(destination as? StopDisplay ?: destination.id)
        // Where the driver chose Google Maps or Waze as navigation app, that app takes the directions.
        get<PreferencesDataStore>().externalNavigationApp(context)?.let { app ->
            destination.location?.let { return context.openNavigationApp(app, it) }
        }
        callbackEvents.tryEmit("navigator")
    }

    /**
     * A completed stop's Change status chip (RouteActionsContent, ClickActionFactory kind 1): the stop becomes the
     * selected one and the proof of delivery screen opens for it (request code 2001), where its status is given again.
     */
    override fun onStopRemoved(stopDisplay: StopDisplay) {
        stopTracker.selectStop2(stopDisplay.stopId)
        popChannel.tryEmit(app.resources.LaunchScreenInfo(com.talsatro.android.ui.pod.PODActivity::class, code = 2001))
    }

    /** Opens a stop (a tap on its marker): it becomes the selected one and the sheet shows it. */
    fun openStop(stopId: Long) {
        currentStopState.value = stops.find { it.id == stopId } ?: return
        StopSelectionEffect(stopId, this)
        sheetEvents.tryEmit(BottomSheetValue.Expanded)
    }

    /** A tap on a marker of the HERE map: a stop's marker opens its stop. */
    fun markerPressed(markerInfo: MarkerInfo) {
        if (markerInfo is StopMarkerInfo) openStop(markerInfo.id)
    }


    /** A marker dropped on the HERE map: its new position goes to the map handler's location hook. */
    fun dragMarkerEvent(state: DragState, markerInfo: MarkerInfo, position: GCLatLng) {
        if (state == DragState.END && markerInfo.isDraggable) mapHandler.setFilter(position)
    }

    /** The HERE map dragged to a position: where the drag ends goes to the map handler's location hook. */
    fun onDrag(state: DragState, position: GCLatLng) {
        if (state == DragState.END) mapHandler.setFilter(position)
    }

    /** The HERE map's camera came to rest showing [bounds] at [zoom]. */
    fun setBounds(bounds: GeoBox2, zoom: Double) = mapHandler.onCameraIdle(bounds, zoom)

    fun refreshZones() {
        zonesState.value = ZonesState(zones.toList())
    }

    /** Sends the zones drawn so far as the route day's priority zones (HandleSendingZonesCoroutine). */
    fun sendZones() {
        launchIo(HandleSendingZonesCoroutine(this, zones.mapTo(ArrayList()) { AffectedStopZoningUpdate(it) }))
    }

    /**
     * Delivers the open stop, with the same radius check as the deliver button.
     */
    fun confirmSingleDelivery() {
        currentStopState.value?.let { scrollToStop(it.id) }
    }

    /**
     * Marks every open stop of the route day delivered, after the confirmation dialog.
     */
    fun deliverAll() {
        if (!hasStops()) return
        showDeliveredDialog(stops.map { it.id }.toSet(), true)
    }

    /**
     * Delivered stops switch to attempted and the other way round; an open stop is delivered.
     * isDriverOverride skips the server's distance check.
     */
    fun changeStopStatus(display: StopDisplay, isDriverOverride: Boolean) {
        val stop = stops.find { it.id == display.stopId } ?: return
        applyAction(
            stop,
            if (stop.isDelivered()) StopAction.SwitchToAttempted else StopAction.SwitchToDelivered,
            isDriverOverride
        )
    }

    fun applyAction(stop: Stop, action: StopAction, isDriverOverride: Boolean? = null) {
        if (isBusy) return
        isBusy = true
        when (action) {
            StopAction.SwitchToDelivered ->
                tripRepo.markDelivered(stop.copy(deliveryAttempted = null), isDriverOverride)
            StopAction.SwitchToAttempted ->
                tripRepo.markAttemptedDelivery(stop.copy(delivered = null), isDriverOverride)
            // Reopening clears both times; the change goes to the server as a stop update.
            StopAction.MarkAsReopened -> {
                tripRepo.replaceStop(stop.copy(delivered = null, deliveryAttempted = null))
                // A reopened stop no longer counts as delivered automatically (geofence).
                tripRepo.routeService?.let { repo -> launchIo { MarkStopNotAutoDeliveredCoroutine(repo, stop)() } }
            }
        }
        onStopsUpdated()
    }
}
