package app.ui.map

import app.api2.doOnMain
import app.dao.GeofenceResult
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
     * Suspends for as long as observeLatestLocation emits. Each emitted location becomes a marker update.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.locationInfoDao.observeLatestLocation()
        val collector = LocationCollector(viewModel)
        flow.collect(collector)
    }

    /** Called for every location emitted. */
    private class LocationCollector(private val viewModel: SubZonesViewModel) : FlowCollector<GeofenceResult?> {
        override suspend fun emit(location: GeofenceResult?) {
            // A null location is skipped, and the previous marker stays.
            if (location == null) return
            // Wait until the marker may be shown before publishing the location.
            viewModel.markerReady.first { it }
            // The marker state is written on the main thread.
            doOnMain {
                val useMarkerSettings = viewModel.preferences.useCustomIndicator
                val markerLayer = viewModel.myLocationMarker
                // When the custom indicator is off the size is always MEDIUM and there is no colour.
                // When it is on, size and colour come from the indicator settings.
                val markerSize = if (!useMarkerSettings) {
                    MarkerSize.MEDIUM
                } else {
                    viewModel.driverSettingsRepository.getMarkerSize()
                }
                val icon: Int? = if (useMarkerSettings && viewModel.preferences.indicatorColor != -1L) {
                    viewModel.preferences.indicatorColor.toInt()
                } else null
                // Each location replaces the whole marker value.
                markerLayer.value = MyLocationMarkerInfo(
                    location.latitude,
                    location.longitude,
                    location.bearing,
                    markerSize,
                    icon)
            }
        }
    }
}
