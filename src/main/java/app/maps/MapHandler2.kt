/*
 * Bridges map callbacks to shared state that subclasses and observers read: camera moves go out on
 * boundsChannel, the camera mode sits in selection, zoom goes to settings and zoomLevel, and
 * sub-zone layer flags go to subZones. Subclasses fill in the hooks for bounds changes, marker
 * taps, denied background access, long-press locations and the two refresh flags. When the handler
 * is built, mapHolder starts feeding session status into a MemoryWatcher, which calls back into
 * onBackgroundDenied and lowMemorySink. onCameraIdle stores the zoom before it schedules refresh,
 * because refresh reads that stored zoom.
 */
package app.maps

import timber.log.Timber
import com.google.android.gms.maps.model.Marker as GoogleMarker
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.api2.createBufferedChannel
import app.manager.SessionStore
import app.map.marker.Marker
import app.map.marker.MarkerInfo
import app.map.state.GeoBox2
import app.map.state.GeoLatLng
import app.map.state.MapBounds
import app.map.state.googleLatLngToGeoLatLng
import app.maps2.CameraMode
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.map.state.MapDisplayState
import app.map.state.NavigationStepsState
import app.map.state.SubZonesLayerState
import app.maps.layer.MapAnnotationLayer
import app.maps2.CameraUpdateEvents
import app.maps2.MapSettingsRepo
import app.repo.SubZonesRepo
import app.scope.MapHolder
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class MapHandler2(viewModel: BaseViewModel) : MapHandler, KoinComponent {

    /**
     * tryEmit never suspends, so this can run from a plain callback; onBoundsUpdated runs after
     * the bounds have been offered to cameraBounds collectors.
     */
    final override fun moveCamera(bounds: GeoBox2, durationMs: Double) {
        Timber.i("Bounds Changed: $bounds")
        boundsChannel.tryEmit(bounds)
        onBoundsUpdated(bounds, durationMs)
    }

    /**
     * replay = 1 gives a new collector the latest camera event at once; with 5 extra slots, emit
     * suspends once six events are waiting on a slow collector, and never suspends when there are
     * no collectors.
     */
    final override val events: MutableSharedFlow<CameraUpdateEvents> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 5,
        onBufferOverflow =  BufferOverflow.SUSPEND
    )

    final override val selection: MutableStateFlow<MapDisplayState> = MutableStateFlow(MapDisplayState())

    /**
     * Same instance as selection behind a read-only type, so a write to selection is what
     * displayState collectors see.
     */
    final override val displayState: StateFlow<MapDisplayState> get() = selection

    /**
     * Only carries bounds passed through moveCamera.
     */
    final override val cameraBounds: Flow<MapBounds> get() = boundsChannel

    /** A long press on the map goes to the handler's location hook. */
    override fun onMapLongClick(latLng: LatLng) = setFilter(latLng.googleLatLngToGeoLatLng())

    /** A gesture frees the camera from following the driver or the next stop. */
    override fun onUserMovedMap() {
        // copy keeps every other field of the display state and changes only the mode.
        selection.value = selection.value.copy(cameraMode = CameraMode.FREE)
    }

    /** The resting zoom is stored and published, and the sub-zone labels recomputed for it. */
    override fun onCameraIdle(bounds: MapBounds, zoom: Double) {
        // settings.zoom must be written before refresh runs, since refresh compares it with 17;
        // for example, an idle zoom of 17.6 allows labels, while zoomLevel gets 17 because toInt
        // truncates.
        setZoom(zoom.toFloat())
        zoomLevel.postValue(zoom.toInt())
        // refresh is a suspend function, so it can only be called from inside the posted suspend
        // block.
        mapHolder.post { refresh() }
    }

    open fun onBoundsUpdated(bounds : GeoBox2, durationMs: Double) {
    }

    abstract fun onMarkerClick(markerInfo: MarkerInfo)

    open fun onBackgroundDenied() {

    }

    final override val zoomLevel: MutableLiveData<Int> = MutableLiveData()

    final override fun setZoom(zoom: Float) {
        Timber.i("ZOOM: $zoom")
        settings.zoom = zoom
    }

    override fun onResume() {

    }



    override fun setFilter(filter: GeoLatLng) {
    }

    final override val subZones: MutableStateFlow<SubZonesLayerState> = MutableStateFlow(
        SubZonesLayerState())


    val annotationRepo = MapAnnotationLayer(viewModel)

    final override val markers : MutableStateFlow<List<Marker>> = MutableStateFlow(listOf())

    final override val clusters : MutableStateFlow<NavigationStepsState> = MutableStateFlow(NavigationStepsState())

    val annotationFlow = annotationRepo.itemsState
    val settings by inject<MapSettingsRepo>()

    val boundsChannel: MutableSharedFlow<GeoBox2> = createBufferedChannel()

    /**
     * Written by MemoryWatcher with true or false each time the session reports FOREGROUNDED.
     */
    val lowMemorySink: MutableSharedFlow<Boolean> = createBufferedChannel()

    private val locationRepo by inject<SessionStore>()
    val prefsRepo by inject<SubZonesRepo>()
    val context by inject<Context>()

    /**
     * catch logs an upstream failure, and the status stream then completes instead of rethrowing
     * inside the subscription.
     */
    val mapHolder = MapHolder(viewModel).apply {
        subscribe {
            locationRepo.status
                .catch {
                    Timber.e(it)
                }
                .collect(MemoryWatcher(this@MapHandler2))
        }
    }

    open suspend fun isFeatureLoadEnabled() = false

    open suspend fun shouldShowLabels() : Boolean {
        return false
    }

    // Re-emits the current sub-zone state with both flags recomputed; labels need zoom above 17
    open suspend fun refresh() {
        // On a StateFlow, first() returns the current value at once; its features are carried over
        // unchanged.
        val current = subZones.first()
        val loadFeatures = isFeatureLoadEnabled()
        val showLabels = shouldShowLabels() && settings.zoom > 17.0f
        subZones.emit(SubZonesLayerState(current.features, loadFeatures, showLabels))
    }

    final override fun onMarkerClick(marker: GoogleMarker): Boolean {
        Timber.i("Marker Pressed: ${marker.tag}")
        // Only MarkerInfo payloads reach onMarkerClick(MarkerInfo), and other payloads are ignored.
        when (val d = marker.tag) {
            is MarkerInfo -> onMarkerClick(d)
        }
        // Returning true consumes the tap, so the Maps SDK skips its default camera move and info
        // window, even for markers whose tag is not MarkerInfo.
        return true
    }
}
