/*
 * Requests a map-data prefetch around each new stored location for as long as the remote HERE
 * configuration enables it. startMonitoring launches one IO coroutine that follows the
 * configuration stream and passes each non-null location to the injected NavigationSdk.
 * stopMonitoring cancels that coroutine.
 */
package app.location.here

import app.dao.LocationInfoDao
import app.manager.RemoteConfigManager2
import com.talsatro.base.config.CoroutineConfig
import com.here.sdk.navigation.VisualNavigator
import com.here.sdk.prefetcher.RoutePrefetcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import org.koin.core.component.inject

class MapPrefetcher : BaseLocationManager() {

    internal var routePrefetcher: RoutePrefetcher? = null
    internal var visualNavigator: VisualNavigator? = null

    private val locationSource by inject<LocationInfoDao>()
    private val coroutineConfig by inject<CoroutineConfig>()
    private val settingsRepository by inject<RemoteConfigManager2>()
    private val navigationSdk by inject<NavigationSdk>()

    private var prefetchJob: Job? = null

    override fun initEngine() {
        routePrefetcher = navigationSdk.getRoutePrefetcher()
        visualNavigator = navigationSdk.getVisualNavigator()
    }

    override fun startMonitoring() {
        prefetchJob = coroutineConfig.applicationLaunchOnIO {
            // flatMapLatest cancels the previous inner stream whenever a new configuration
            // arrives. Turning shouldPrefetchLocations off switches to an empty flow, which stops
            // prefetching; turning it back on resumes with the latest location.
            settingsRepository.hereConfigState.flatMapLatest { settings ->
                return@flatMapLatest if (settings.shouldPrefetchLocations) locationSource.observeLatestLocation() else
                    emptyFlow()
            }.collect {
                // A null location is skipped without ending collection.
                it ?: return@collect
                navigationSdk.prefetchAroundLocation(it.latitude, it.longitude)
            }
        }
    }

    override fun stopMonitoring() {
        prefetchJob?.cancel()
    }

}
