/*
 * Supplies navigation positions from the stored location table. startRoutingListening launches an
 * IO coroutine that feeds the latest-location flow through LocationCollector into the listener,
 * and stop cancels that job.
 */
package app.navigation

import app.dao.LocationInfoDao
import app.navigation.ui.NavLocation
import com.talsatro.base.config.CoroutineConfig
import com.here.sdk.core.LocationListener
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GoogleNavLocationProvider : KoinComponent, LocationProvider {

    private val coroutineConfig by inject<CoroutineConfig>()
    private val locationRepository by inject<LocationInfoDao>()
    private var locationJob: Job? = null
    override fun startRoutingListening(locationListener: LocationListener) {
        locationJob = coroutineConfig.applicationLaunchOnIO {
            locationRepository.observeLatestLocation().collect(LocationCollector(locationListener))
        }
    }

    /**
     * Reads the newest stored row once and returns null when there is none; a null bearing stays
     * null.
     */
    override suspend fun lastKnownLocation() = locationRepository.getLatestLocation()?.run {
        NavLocation(latitude, longitude, bearing?.toDouble())
    }

    override fun stop() {
        locationJob?.cancel()
    }
}
