package app.managers

import app.api2.createBufferedChannel
import app.geofence.GeofenceManager
import app.manager.DriverSettingsRepository
import app.manager.RemoteConfigManager2
import app.manager.TimeUtilsKt
import app.mydrive.StopSelectionManager
import analytics.CompositeAnalyticsTracker
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.flow.MutableStateFlow

internal class StartupInitializer(
    stopSelectionManager: StopSelectionManager,
    config: CoroutineConfig,
    driverSettingsRepository: DriverSettingsRepository,
    remoteConfigManager: RemoteConfigManager2,
    timeUtils: TimeUtilsKt,
    analyticsTracker: CompositeAnalyticsTracker,
    geofenceManager: GeofenceManager,
    dataSource: StopUpdateHandler
) {

    private val config = config
    /**
     * Selection starts as Idle.
     */
    private val selectionState = MutableStateFlow<StopSelectionHandler>(StopSelectionHandler.Idle)
    /**
     * Buffered channel for StopSelectionHandler values.
     */
    private val dispatcher = createBufferedChannel<StopSelectionHandler>()




    /**
     * Starts false, so no load is reported before one begins.
     */
    private val isLoading = MutableStateFlow(false)

}
