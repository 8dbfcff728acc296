/*
 * Turns a stream of geofence location results into driving-status changes and stored driver-data
 * records. At construction, an IO coroutine collects locationSource.state through
 * LocationCollector. The collector logs each result, passes the batch to processLocations, and
 * then writes the raw batch to locationDao. processLocations classifies stopping and driving by
 * updating the shared VehicleStatusProvider under its lock, derives speed and a rounded speed
 * limit, and launches the stop or start handler when the status changes. While the status is not
 * completely stopped, and the manager is not paused unless forced, it inserts a LocationDriverData
 * row.
 */
package location

import app.dao.GeofenceResult
import app.dao.LocationDriverDataDao
import app.dao.LocationInfoDao
import app.geofence.GeofenceManager
import app.location.here.HereLocationManager
import app.manager.RemoteConfigManager2
import app.manager.WorkedShiftManager
import app.managers.DefaultExceptionHandler
import app.managers.PermissionManager
import app.managers.StartupInitializer
import app.managers.UploadLocationManager
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.repo.UserRepository
import app.support2.isUnset
import app.support3.AnonPreferences
import analytics.CompositeAnalyticsTracker
import kotlinx.coroutines.Job
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.base.location.LocationDriverData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import location.provider.LocationProvider
import location.provider.LocationProviderChangedReceiver
import location.provider.VehicleStatusProvider
import app.logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import speed.SpeedInfo
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlin.math.roundToInt

class LocationManager2(
    internal val coroutineConfig: CoroutineConfig,
    internal val locationScope: PermissionManager
) : KoinComponent {
    var startJob: Job? = null
    var stopJob: Job? = null
    var resumeJob: Job? = null
    var timeoutJob: Job? = null
    internal val runningState = MutableStateFlow(false)
    /**
     * Resolved eagerly with get() during construction, unlike the by inject() fields, which Koin
     * resolves on first access; init is declared after this field, so it is already set when
     * collected.
     */
    private val locationSource: GeofenceState = get()
    private val locationDao: LocationInfoDao by inject()
    private val statusStore: LocationDriverDataDao by inject()
    internal val preferences = inject<CustomerRepo>()
    internal val tripStore = inject<UserRepository>()
    internal val sensorHandler = inject<DriverRepo>()
    private val uploader: AnonPreferences by inject()
    internal val networkMonitor = inject<WorkedShiftManager>()
    internal val timeProvider = inject<UploadLocationManager>()
    private val locationTracker: VehicleStatusProvider by inject()
    internal val eventLogger = inject<DefaultExceptionHandler>()
    internal val drivingDetector = inject<LocationProviderChangedReceiver>()
    internal val vehicleProfile = inject<CompositeAnalyticsTracker>()
    internal val configStore = inject<ForegroundLocationManager>()
    private val speedFilter: GeofenceManager by inject()
    internal val dataSource = inject<RemoteConfigManager2>()
    /**
     * When true, locations are recorded even while isPaused is set; it does not override
     * COMPLETELY_STOPPED.
     */
    var isForced = false
    internal val notifier = inject<HereLocationManager>()
    private val drivingStatusSink: StartupInitializer by inject()
    internal val trackerFactory: LocationProvider = get()
    /**
     * Holds the last computed speed in mph truncated to a whole number, e.g. 37.9 becomes 37; the
     * first location has no SpeedInfo and leaves it unchanged.
     */
    var lastDistance = 0L
    internal var lastLocationTime = -1L
    internal var lastSensorTime = -1L
    internal var isPaused = false
    /**
     * Starts as UNKNOWN, the same value built for the very first location, so that location never
     * fires a status-change handler.
     */
    var drivingStatus = DriveStatus.UNKNOWN

    private class LocationCollector(private val manager: LocationManager2) :
        FlowCollector<List<GeofenceResult>> {
        override suspend fun emit(value: List<GeofenceResult>) {
            // Timestamps are shifted to UTC for the log text only; the batch passed on keeps its
            // original offsets.
            value.forEach { locationInfo ->
                Logger2.logger.log(
                    "Location timestamp=${
                        locationInfo.timestamp.withOffsetSameInstant(ZoneOffset.UTC)
                            .toString()
                    },accuracy=${locationInfo.accuracy} (${locationInfo.latitude},${locationInfo.longitude})"
                )
            }
            // Processing runs before the raw batch is stored, so if processLocations throws, the
            // insert below is skipped for that batch.
            manager.processLocations(value)
            manager.locationDao.insert(value)

        }
    }


    init {
        coroutineConfig.applicationLaunchOnIO {
            // emit suspends the collector, so each batch is fully processed and stored before the
            // next one is taken.
            locationSource.state.collect(LocationCollector(this@LocationManager2))
        }
        // Permission results start the location jobs; the ids and the GPS policy gate recording.
        startJob = coroutineConfig.applicationLaunchOnIO { start() }
        // Each block is handed to applicationLaunchOnIO separately; nothing here orders fetchData
        // or fetchDataFlag against start() or each other.
        coroutineConfig.applicationLaunchOnIO { fetchData() }
        coroutineConfig.applicationLaunchOnIO { fetchDataFlag() }
    }

    private suspend fun processLocations(locations: List<GeofenceResult>) {
        // Unless both times pass the isUnset check as set, the whole batch is skipped here, though
        // LocationCollector still stores it.
        if (!isUnset(
                lastLocationTime
            ) && !isUnset(lastSensorTime)
        ) {
            for (location in locations) {
                // Updates the tracker's stop/drive state from the previous and the current location
                val locPlusStatus = synchronized(locationTracker) {
                    val previous = locationTracker.lastLocation
                    locationTracker.lastLocation = location
                    // With no previous fix no speed can be derived, so the status is UNKNOWN with
                    // no speed, limit or error.
                    if (previous == null) {
                        VehicleStatus(DriveStatus.UNKNOWN, location, null, false, null, null)
                    } else {
                        val speedInfo = SpeedInfo(previous, location)
                        // A fix is slow if either unit is at or below its threshold, e.g. 0.8 m/s
                        // qualifies whatever the mph value.
                        val slow = speedInfo.speedMps <= 1.0 || speedInfo.speedMph <= 2.0
                        val stopStart = locationTracker.stopStart
                        val stopping = stopStart != null
                        // Slow with an open stop re-evaluates it; slow with none opens one and
                        // clears the stop history; fast with an open stop lets checkDriving
                        // decide; fast with none sets DRIVING only at 10 mph or more, so 2 to 10
                        // mph keeps the status.
                        if (slow && stopping) {
                            locationTracker.evaluateStops()
                        } else if (slow) {
                            val time = OffsetDateTime.now()
                            // The stop start uses the current wall-clock time, not the location's
                            // own timestamp.
                            locationTracker.stopStart = Pair(location, time)
                            Logger2.logger.i("startStop: $time")
                            locationTracker.stoppedLocations.clear()
                        } else if (stopping) {
                            locationTracker.checkDriving(location, stopStart!!)
                        } else if (speedInfo.speedMph >= 10.0) {
                            locationTracker.drivingStatus = DriveStatus.DRIVING
                        }
                        val speedLimit = locationTracker.speedLimitDetector.getSpeedLimitStatus()
                        val limitMps = speedLimit.speedLimit
                        // m/s to mph, rounded to the nearest 5 mph
                        val limitMph = if (limitMps != null) {
                            val mph = limitMps * 2.23694
                            val step = 5.0
                            // For 13.4 m/s, mph is about 29.97 with remainder 4.97, at least 2.5,
                            // so it rounds up to 30; for 9 m/s, 20.13 leaves 0.13 and rounds down
                            // to 20.
                            val remainder = mph % step
                            if (remainder < 2.5) mph - remainder else mph + (step - remainder)
                        } else {
                            null
                        }
                        // Speeding needs a known limit and a speed strictly above the rounded
                        // value, so 30.0 mph at a 30 limit is not speeding.
                        val speeding = limitMph != null && speedInfo.speedMph > limitMph
                        val status = VehicleStatus(
                            locationTracker.drivingStatus,
                            location,
                            speedInfo,
                            speeding,
                            limitMph?.roundToInt(),
                            speedLimit.error
                        )
                        Logger2.logger.i(status.toString())
                        status
                    }
                }
                // Only a change against the manager's own drivingStatus acts, so a run of DRIVING
                // fixes launches changeStatusStarted once; other values such as UNKNOWN update the
                // field without a handler.
                if (locPlusStatus.drivingStatus != drivingStatus) {
                    drivingStatus = locPlusStatus.drivingStatus
                    Logger2.logger.logEvent("Changing driving status:$drivingStatus")
                    when (drivingStatus) {
                        DriveStatus.COMPLETELY_STOPPED -> {
                            // Handed to applicationLaunchOnIO rather than called directly, so this
                            // loop and later locations carry on while the handler runs.
                            coroutineConfig.applicationLaunchOnIO {
                                changeStatusStopped()
                            }
                        }
                        DriveStatus.DRIVING -> {
                            coroutineConfig.applicationLaunchOnIO {
                                changeStatusStarted()
                            }
                        }
                        else -> {
                        }
                    }
                }
                locPlusStatus.speedInfo?.let { lastDistance = it.speedMph.toLong() }
                // Recording requires a status other than COMPLETELY_STOPPED and either no pause or
                // isForced; UNKNOWN fixes are recorded.
                if (drivingStatus != DriveStatus.COMPLETELY_STOPPED && (!isPaused || isForced)) {
                    // Each row pairs the id from loadOrCreateUuid with both stored times and this
                    // fix's position, speed and limit data; speed is null for the first location.
                    val datas = LocationDriverData(
                        uploader.loadOrCreateUuid(),
                        lastLocationTime,
                        lastSensorTime,
                        location.timestamp,
                        location.latitude,
                        location.longitude,
                        locPlusStatus.stopped,
                        location.accuracy?.toDouble(),
                        locPlusStatus.speedInfo?.speedMph,
                        locPlusStatus.speedLimit,
                        locPlusStatus.isSpeeding,
                        locPlusStatus.speedLimitError
                    )
                    statusStore.insert(datas)
                    // The sink is told only after the insert, with drivingStatus already updated
                    // for this fix.
                    drivingStatusSink.onLocationSaved(location, drivingStatus)
                }
            }
        }
    }
}
