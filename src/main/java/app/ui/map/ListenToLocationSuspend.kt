package app.ui.map

import app.api2.CoroutineExt
import app.dao.MapItem
import app.map.marker.MyLocationMarkerInfo
import com.talsatro.base.api.models.preferences.MarkerSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/** Collects the device locations and publishes each one as the own-location marker. */
internal class ListenToLocationSuspend(
    private val viewModel: SubZonesViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends for as long as getAll emits. Each emitted location becomes a marker update.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.locationInfoDao.getAll()
        val collector = LocationCollector(viewModel)
        flow.collect(collector)
    }

    /** Called for every location emitted. */
    private class LocationCollector(private val viewModel: SubZonesViewModel) : FlowCollector<MapItem?> {
        override suspend fun emit(location: MapItem?) {
            // A null location is skipped, and the previous marker stays.
            if (location == null) return
            // Wait until the marker may be shown before publishing the location.
            viewModel.markerReady.first()
            // The marker state is written on the main thread.
            CoroutineExt.doOnMain {
                val useMarkerSettings = viewModel.preferences.darkMode
                val markerLayer = viewModel.myLocationMarker
                // When darkMode is off the size is always MEDIUM and there is no icon. When it is
                // on, size and icon come from settings and preferences.
                val markerSize = if (!useMarkerSettings) {
                    MarkerSize.MEDIUM
                } else {
                    viewModel.driverSettingsRepository.getMarkerSize()
                }
                val icon: Int? = if (viewModel.preferences.darkMode) {
                    viewModel.preferences.size
                } else null
                // Each location replaces the whole marker value.
                markerLayer.value = MyLocationMarkerInfo(
                    location.lat,
                    location.lon,
                    location.bearing,
                    markerSize,
                    icon)
            }
        }
    }
}
