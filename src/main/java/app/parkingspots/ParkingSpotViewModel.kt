/*
 * Backs the parking spot screen, where the driver moves a stop to a new spot on a map and saves
 * it. On creation it loads the latest saved location into the manager. It then builds a fixed
 * original stop and a draggable updated copy, publishes them in uiStateFlow and frames them
 * through cameraUpdates. If no location exists, it shows an error and pops the screen instead.
 * Dragging writes the new spot to the manager's location. Saving starts ListenForSaveResult before
 * replacing the stop, and the matching route result then completes the stop or opens POD.
 */
package app.parkingspots

import androidx.lifecycle.viewModelScope
import app.dao.GeofenceResult
import app.dao.LocationInfoDao
import app.location.distanceTo
import app.manager.RemoteConfigManager2
import app.managers.MyDriveDataSource
import app.managers.PermissionManager
import app.maps2.CameraAnimationTiming
import app.maps2.GCCameraUpdateEvents
import app.maps2.GCCameraUpdatePaddingPercent
import app.maps2.fromBounds
import app.map.marker.DoorMarkerInfo
import app.map.marker.MarkerType
import app.map.marker.StopLocation
import app.map.marker.StopMarkerInfo
import app.map.mapper.toDoorMarkerInfo
import app.map.mapper.toMapMarkerInfo
import app.map.state.EditStopInfo
import app.map.state.GeoBox2
import app.map.state.GeoLatLng
import app.map.state.toGeoLatLng
import app.mydrive.StopSelectionManager
import com.talsatro.android.R
import com.talsatro.ui.BaseViewModel
import com.talsatro.ui.BaseViewModel.PopFragmentData
import com.talsatro.ui.BaseViewModel.UserFeedback
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import app.map.marker.MarkerInfo
import app.map.state.DragState
import app.maps2.MapCameraUpdate2
import com.google.android.gms.maps.model.LatLng
import map.marker.MarkerCache
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ParkingSpotViewModel : BaseViewModel(), KoinComponent {
    /**
     * Holds the stop, its working location and the settings the markers are built from, and is
     * also exposed as parkingSpotManager for the collectors.
     */
    private val stopViewModel: ParkingSpotManager by lazy { get() }
    private val parkingSpotRepo: LocationInfoDao by lazy { get() }
    /**
     * Public because ListenForSaveResult collects its routeFlow.
     */
    val appSettings: MyDriveDataSource by lazy { get() }
    private val stopRepository: StopSelectionManager by lazy { get() }
    private val routeRepository: MarkerCache by lazy { get() }
    private val connectivity: PermissionManager by lazy { get() }
    private val mapSettings: RemoteConfigManager2 by lazy { get() }

    val parkingSpotManager: ParkingSpotManager
        get() = stopViewModel

    /**
     * Latest location read at creation and used as the fixed point that every shown distance is
     * measured from; when it is null, the screen was popped.
     */
    private var stopDetails: GeofenceResult? = null

    /**
     * The running save listener, replaced on each save and cancelled by SaveResultCollector once
     * POD is requested.
     */
    var resultJob: Job? = null

    /**
     * Stays null until creation has loaded a location, and both fitMapToBounds and onMarkerMoved
     * return early while it is.
     */
    val uiStateFlow = MutableStateFlow<UIState?>(null)

    /**
     * replay = 1 keeps the last framing for a map that starts collecting after creation has
     * emitted it.
     */
    val cameraUpdates = MutableSharedFlow<GCCameraUpdateEvents>(replay = 1)

    /** Closes the screen: taken by the route, which pops it off the back stack. */
    val popEvents = MutableSharedFlow<PopFragmentData>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch {
            // The manager is initialised before its location is set and any spot is built from it.
            stopViewModel.init()

            stopDetails = parkingSpotRepo.getLatestLocation()
            stopDetails?.let {
                // Seeding the working location with the saved one makes the draggable marker start
                // on top of the original spot.
                stopViewModel.location = it.latLng

                val originalSpot = stopViewModel.buildSpot()
                val updatedSpot = stopViewModel.buildSpot()

                // region Build Initial UI
                val currMarker: DoorMarkerInfo? = stopViewModel.stop.toDoorMarkerInfo()

                val currStop = StopLocation(
                    id = originalSpot.id,
                    hasPointer = false,
                    location = originalSpot,
                    door = currMarker,
                )

                // Draggable markers for the updated spot
                val location = requireNotNull(stopViewModel.location)
                // The copy pins the updated marker to the working location and makes it draggable,
                // so its drops arrive in onMarkerMoved as a StopMarkerInfo.
                val updatedStopMarker: StopMarkerInfo = stopViewModel.stop.toMapMarkerInfo(
                    context = stopViewModel.appContext,
                    markerType = MarkerType.STOP,
                    driverSettings = stopViewModel.driverSettings,
                    mapSettings = stopViewModel.mapSettings,
                    uiMode = stopViewModel.uiMode,
                    isActive = false,
                ).copy(
                    lat = location.latitude,
                    lon = location.longitude,
                    draggable = true
                )

                val initialDoorMarker: DoorMarkerInfo? = stopViewModel.stop.toDoorMarkerInfo()
                // Only the updated door marker can be dragged, and a stop without a door keeps
                // null here.
                val updatedDoorMarker: DoorMarkerInfo? = initialDoorMarker?.copy(draggable = true)

                val updatedStop = StopLocation(
                    id = updatedSpot.id,
                    hasPointer = false,
                    location = updatedStopMarker,
                    door = updatedDoorMarker
                )

                val editInfo = EditStopInfo(currStop, updatedStop)
                // endregion

                val distance = when (val details = stopDetails) {
                    // 3.28084 converts the distance from meters to feet, so a 10 m gap shows as
                    // about 32.8 ft.
                    null -> 0.0
                    else -> details.latLng.distanceTo(
                        stopViewModel.buildSpot().latLng
                    ) * 3.28084
                }

                uiStateFlow.value = UIState(
                    editStopInfo = editInfo,
                    distanceToStopFeet = distance,
                    isMyLocationEnabled = !connectivity.isFineLocationDenied(),
                    useGalroRo = mapSettings.hereConfig.useGalroRo
                )

                // Runs after uiStateFlow is set, because it reads the points to frame from that
                // state.
                fitMapToBounds()
            } ?: run {
                errorState.value =
                    UserFeedback(getStringRes(R.string.location_is_not_available), true)
                popEvents.emit(PopFragmentData(description = "Current location not available"))
            }
        }
    }

    /** The boxes the parking spot map frames, from the camera updates. */
    val cameraBounds: Flow<GeoBox2> = cameraUpdates.map { update ->
        update.events.filterIsInstance<MapCameraUpdate2.BoundsUpdate>().map { it.bounds }
    }.mapNotNull { it.lastOrNull() }

    /**
     * A marker dropped after a drag: the updated stop marker moves the spot to [position] (a door
     * marker keeps the stop's spot). The shown distance follows the new spot.
     */
    fun onMarkerMoved(event: DragState, marker: MarkerInfo, position: GeoLatLng) {
        // Only the drop of the updated stop marker counts, so door drags and in-progress drag
        // states leave the spot unchanged.
        if (event != DragState.END || marker !is StopMarkerInfo) return
        val latLng = LatLng(position.lat, position.lng)
        // The location is written before the state checks, so a later save uses the dropped spot
        // even if the UI state is missing.
        stopViewModel.location = latLng
        val state = uiStateFlow.value ?: return
        val updated = state.editStopInfo.updated ?: return
        val details = stopDetails
        // Only the updated marker moves; the original stays put, and the distance is measured
        // again from the saved location (a 25 m move shows about 82 ft).
        uiStateFlow.value = state.copy(
            editStopInfo = state.editStopInfo.copy(
                updated = updated.copy(location = updated.location.copy(lat = position.lat, lon = position.lng))
            ),
            distanceToStopFeet = if (details == null) 0.0 else details.latLng.distanceTo(latLng) * 3.28084
        )
    }

    /**
     * Saves the stop at the chosen spot: the route repo syncs it, and the result that holds the
     * stop at these coordinates shows the saved message and opens POD or completes the stop.
     */
    fun saveParkingSpot() {
        // Without a working location, a save does nothing.
        val latLng = stopViewModel.location ?: return
        // Cancelling the previous listener leaves only one collector waiting for a save result.
        resultJob?.cancel()
        // The listener is launched before replaceStop, so it is already collecting when the route
        // update for this stop arrives.
        resultJob = viewModelScope.launch { ListenForSaveResult(this@ParkingSpotViewModel, latLng).run() }
        // The replaced stop carries the same coordinates the listener filters on.
        appSettings.replaceStop(stopViewModel.stop.copy(latitude = latLng.latitude, longitude = latLng.longitude))
    }

    fun completeStop() {
        val stopId = stopViewModel.stop.id
        val driverSettings = stopViewModel.driverSettings
        stopRepository.onTimeChanged(
            selectedKey = stopId,
            driverSettings = driverSettings
        )
        stopViewModel.isBusy.value = true
        // extraBufferCapacity = 1 lets this pop be buffered without suspending, even when no
        // collector is ready.
        popEvents.tryEmit(PopFragmentData(description = "Closing Parking Spot Screen - Stop Completed"))
    }

    private fun fitMapToBounds() {
        val state = uiStateFlow.value ?: return
        // Collects the original and updated stop points plus any door points, so the box holds two
        // to four points.
        val geoPoints = mutableListOf<GeoLatLng>()

        geoPoints += state.editStopInfo.original.location.toGeoLatLng()

        state.editStopInfo.updated?.location?.let {
            geoPoints += it.toGeoLatLng()
        }

        state.editStopInfo.original.door?.let {
            geoPoints += it.toGeoLatLng()
        }

        state.editStopInfo.updated?.door?.let {
            geoPoints += it.toGeoLatLng()
        }

        // The padding is a fraction of the map size on each side, with less taken at the top.
        val paddingPercent = GCCameraUpdatePaddingPercent(
            left = 0.20, // 20% padding
            right = 0.20,
            top = 0.15,
            bottom = 0.20
        )

        val bounds = GeoBox2(geoPoints)
        val update = fromBounds(
            bounds = bounds,
            padding = paddingPercent,
            speed = CameraAnimationTiming.SLOW
        )
        // The bounds are animated slowly, and the replayed value serves a map that subscribes
        // late.
        cameraUpdates.tryEmit(update)
    }

    /**
     * Snapshot of the screen, replaced as a whole on each change through copy.
     */
    data class UIState(
        val editStopInfo: EditStopInfo,
        val distanceToStopFeet: Double,
        val isMyLocationEnabled: Boolean,
        val useGalroRo: Boolean
    )
}
