/*
 * Runs a driver's time card by picking a strategy from the customer's settings and passing shift,
 * break and preference calls on to it. start launches two IO coroutines. The first loads the
 * driver and customer, builds the TimeCardConfig and chooses WorkedShiftTimeCardStrategy or
 * ClockTimeCardStrategy. It may start a shift, then flips _timeCardStatus to true and keeps
 * feeding shift and driver updates to the strategy and driveTimeManager. The second waits for that
 * flag and reacts to terminal geofence states. config and timeCardStrategy are lateinit, so any
 * method that touches them throws UninitializedPropertyAccessException until start's first
 * coroutine has assigned them.
 */
package app.managers

import timber.log.Timber
import android.content.Context
import app.announcements.PaginatedSuccess as ApiResult
import app.api.ApiResponse
import app.dao.LocationInfoDao
import app.manager.TimeManager
import app.manager.DriverLogManager
import app.preferences.PreferencesStoreB
import app.manager.WorkedShiftManager
import app.notifications2.NotificationAction
import app.notifications2.NotificationInfo
import app.notifications2.NotificationService
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.repo.FirstSuccessfulFlow
import app.repo.PreviousWorkedShiftsRepo
import app.repo.WorkedShiftBreaksRepo
import app.repo.WorkedShiftsRepo
import app.timecard.ClockTimeCardStrategy
import app.timecard.DriveTimeManager
import app.timecard.TimeCardConfig
import app.timecard.TimeCardStrategy
import app.timecard.WorkedShiftTimeCardStrategy
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.workedshifts.WorkedShift
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreak
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.time.OffsetDateTime

class TimeCardManagerImpl : WorkedShiftManager, KoinComponent {

    /**
     * Assigned inside start's first coroutine; the geofence job reads it only after dataStore
     * emits, which happens after this assignment.
     */
    private lateinit var config: TimeCardConfig
    /**
     * Replaced on every start call; each delegating method uses whichever instance was assigned
     * last.
     */
    private lateinit var timeCardStrategy: TimeCardStrategy

    override suspend fun clearCache() {
        timeCardStrategy.clearShiftState()

    }

    override suspend fun deleteBreak(breakId: Long): ApiResponse<Unit> {
        return timeCardStrategy.syncBreak(breakId)

    }

    // Returns the open shift only when it started before today
    override suspend fun syncManifest(): WorkedShift? {
        // Used by start to skip the automatic shift start; toLocalDate uses the offset stored on
        // the shift, so a shift started at 22:00 yesterday is returned, one started at 06:00 today
        // gives null, and no open shift gives null.
        val item = workedShiftsRepo.findLastOpenWorkedShift()

        item?.let {
            if (it.start.toLocalDate().isBefore(locationFetcher.currentDate())) {
                return it
            }
        }
        return null
    }

    override suspend fun getDarkMode() = timeCardStrategy.shouldNotifyBreak()


    private val context: Context by inject()
    private val apiService: TalsaTroApiService by inject()
    private val coroutineConfig: CoroutineConfig by inject()
    private val geofenceManager: DefaultExceptionHandler by inject()
    private val customerRepo: CustomerRepo by inject()
    private val locationFetcher: TimeManager by inject()
    private val driverRepo: DriverRepo by inject()
    private val workedShiftsRepo: WorkedShiftsRepo by inject()
    private val workedShiftBreaksRepo: WorkedShiftBreaksRepo by inject()
    private val previousWorkedShiftsRepo: PreviousWorkedShiftsRepo by inject()
    private val notificationService: NotificationService by inject()
    private val preferencesStore: PreferencesStoreB by inject()
    private val driverLogManager: DriverLogManager by inject()
    private val locationInfoDao: LocationInfoDao by inject()
    private val driveTimeManager: DriveTimeManager by inject()


    /**
     * Stays false until config and strategy are assigned; start resets it to false so waiters do
     * not pass on a true left over from an earlier start.
     */
    private val _timeCardStatus = MutableStateFlow(false)

    // Emits once the time card strategy has been set up
    override val dataStore: Flow<Boolean>
        get() = _timeCardStatus.filter { it }

    /**
     * Hands out the same MutableStateFlow, so a caller writing to it changes what dataStore and
     * the geofence job observe.
     */
    override val trackingFlow: MutableStateFlow<Boolean>
        get() = _timeCardStatus
    /**
     * Reads _autoClockIn, which is handed to the strategy as darkModeObserver, so the value is
     * whatever the strategy last wrote and false before that.
     */
    override val isListening: Boolean
        get() = _autoClockIn.value

    private val _autoClockIn = MutableStateFlow(false)

    override val darkModeFlow: MutableStateFlow<Boolean>
        get() = _autoClockIn

    /**
     * Written only by release; the combine in start ignores its value, but the first change from
     * false to true makes the combine run onDataLoaded again with the latest shift and driver
     * results. Later sets to true change nothing, because a StateFlow skips equal values.
     */
    private val _cancelPendingFlow = MutableStateFlow(false)

    /**
     * Both jobs run in the application IO scope and are cancelled only by stop or, for this one,
     * by itself when geofence start does not apply.
     */
    private var geofenceTrackingJob: Job? = null
    private var shiftSyncJob: Job? = null


    override suspend fun createBreak(shiftBreak: WorkedShiftBreak): ApiResponse<WorkedShiftBreak> {
        return timeCardStrategy.createBreak(shiftBreak)
    }

    override suspend fun refreshManifest() = timeCardStrategy.getBreakEndTime()

    override suspend fun startBreak(minutes: Long) = timeCardStrategy.beginBreakAfter(minutes)

    // Ends the open shift at the current time.
    override suspend fun endShift() = timeCardStrategy.endShift(null, null, null, true)

    override suspend fun refreshShiftState() = timeCardStrategy.refreshShiftState()

    /**
     * Removes the notify_break entry from the strategy's shared preferences; commit writes the
     * change synchronously before returning.
     */
    override suspend fun updateMarkerSize() {
        timeCardStrategy.preferenceHelper.sharedPreferences.edit()
            .remove("notify_break")
            .commit()
    }

    /**
     * Forwards the flag to the strategy's startShift; start, reset and the geofence job all call
     * it with false.
     */
    override suspend fun setDarkMode(autoClockIn: Boolean): ApiResponse<*> {
        return timeCardStrategy.startShift(autoClockIn)
    }

    /**
     * Stores the id under the key break, the same key that clearSession removes.
     */
    override suspend fun saveBreak(breakId: Long) {
        timeCardStrategy.preferenceHelper.savePreference("break", breakId)
    }

    override suspend fun clearSession() {
        timeCardStrategy.preferenceHelper.sharedPreferences.edit()
            .remove("break")
            .commit()
    }

    override suspend fun stopDriveTime() {
        driveTimeManager.stopDriveTime()
    }

    /**
     * Starts drive time only while isListening is true; otherwise it does nothing.
     */
    override suspend fun refreshManifestIfListening() {
        if (!isListening) {
            return
        }
        driveTimeManager.startDriveTime()
    }

    override suspend fun updateBreak(shiftBreak: WorkedShiftBreak): ApiResponse<WorkedShiftBreak> {
        return timeCardStrategy.updateBreak(shiftBreak)
    }

    /**
     * Forwards breakId, start and end to the strategy's endShift, with the same final true
     * argument that endShift passes.
     */
    override suspend fun syncWorkedShifts(
        breakId: Long?,
        start: OffsetDateTime,
        end: OffsetDateTime,
        isClockIn: Boolean
    ): ApiResponse<*> {
        return timeCardStrategy.endShift(breakId, start, end, true)
    }

    override suspend fun syncBreak(breakId: Long): ApiResponse<Unit> {
        return timeCardStrategy.endBreak(breakId)
    }

    override suspend fun updateShift(time: OffsetDateTime): ApiResponse<WorkedShift> {
        return timeCardStrategy.updateShift(time)
    }

    /**
     * Returns at once; the shift start runs in the background and its response is not checked, so
     * a failure leaves isListening as it was.
     */
    override fun reset() {
        if (!isListening) {
            Timber.d("Starting shift as it was needed")
            coroutineConfig.applicationLaunchOnIO {
                setDarkMode(false)
            }
        }
    }

    /**
     * Setting the cancel flag re-runs the combine in start once, as described on
     * _cancelPendingFlow.
     */
    override fun release() {
        timeCardStrategy.markOvernightShiftAllowed()
        _cancelPendingFlow.value = true
    }




    /**
     * Calling start again does not cancel the earlier jobs; it overwrites the job references.
     */
    override fun start() {
        _timeCardStatus.value = false

        shiftSyncJob = coroutineConfig.applicationLaunchOnIO {
            // Both as casts and the !! throw inside the coroutine when a result is of another type
            // or carries no data, which ends setup before _timeCardStatus turns true.
            val geocodeHintResult = driverRepo.fetchFirst() as ApiResult<*>
            // first() suspends until the wrapped customer flow produces its first emission.
            val response = FirstSuccessfulFlow(customerRepo.buildDefaultFlow(false)).first()
            val customer = response.data!!
            val driverId = (geocodeHintResult.data as Driver).driverId
            val customerId = customer.id
            val enableWorkedShifts = customer.isWorkedShiftEnabled()
            val enablePreWork = customer.preworkModeEnabled
            // Prework on and geofence-restricted gives true; prework on and not restricted gives
            // false; prework off gives shiftStartGeofence as is.
            val enableGeofence =
                (customer.isPreworkGeofenceRestricted() && customer.preworkModeEnabled) ||
                        (!customer.preworkModeEnabled && customer.shiftStartGeofence)
            val allowOpenShifts = customer.allowMultiDayShifts()

            config = TimeCardConfig(
                driverId,
                customerId,
                enableWorkedShifts,
                enablePreWork,
                enableGeofence,
                allowOpenShifts
            )

            val darkModeObserver = _autoClockIn

            // The worked-shift strategy works from the local repositories and locationInfoDao,
            // while the clock strategy is given apiService instead.
            timeCardStrategy = when (enableWorkedShifts) {
                true -> WorkedShiftTimeCardStrategy(
                    locationInfoDao,
                    workedShiftsRepo,
                    workedShiftBreaksRepo,
                    previousWorkedShiftsRepo,
                    locationFetcher,
                    driverLogManager,
                    preferencesStore,
                    darkModeObserver,
                    config
                )

                else -> ClockTimeCardStrategy(
                    apiService,
                    locationFetcher,
                    driverLogManager,
                    preferencesStore,
                    darkModeObserver,
                    config
                )
            }

            // Start the shift automatically unless a shift from an earlier day is still open
            if (!customer.preworkModeEnabled && !customer.shiftStartGeofence) {
                // A failed start is only logged; setup goes on and still sets _timeCardStatus to
                // true.
                if (!customer.isWorkedShiftEnabled() || (customer.isWorkedShiftEnabled() && syncManifest() == null)) {
                    val response = setDarkMode(false)
                    if (!response.isSuccessful) {
                        Timber.d("Not able to start shift automatically")
                    }
                }
            }
            // Set after the possible automatic start, so anything waiting on dataStore runs with
            // config and strategy in place.
            _timeCardStatus.value = true

            // combine runs the lambda only after each of the three flows has emitted once, then
            // again whenever any of them changes; collect keeps this coroutine alive until stop
            // cancels it.
            combine(
                timeCardStrategy.observeShiftStatus(),
                driverRepo.createFlow(),
                _cancelPendingFlow
            ) { shiftResult, geocodeResult, _ ->
                timeCardStrategy.onDataLoaded(geocodeResult, shiftResult)

                val clockTimeStrategy = driveTimeManager

                // Results of other types still reach onDataLoaded but leave driveTimeManager
                // unchanged; a null hasStartedDriveTime counts as false.
                if (geocodeResult is ApiResult<*>) {
                    val driver = geocodeResult.data as Driver
                    clockTimeStrategy.driver = driver
                    clockTimeStrategy.driveTimeRunning =
                        driver.hasStartedDriveTime ?: false
                }
            }.collect {
                Timber.i("Updated information")
            }
        }

        geofenceTrackingJob = coroutineConfig.applicationLaunchOnIO {
            // Suspends until setup finishes; if setup threw earlier, this waits until stop cancels
            // the job.
            dataStore.first()

            // If we have a pre shift geofence config, skip as its already handled
            // if its set to manual start, we won't auto clock the driver in
            if (config.preworkEnabled || config.geofenceStart == false) {
                Timber.d("No reason to track geofence start, kill terminal job")
                geofenceTrackingJob?.cancel()
                return@applicationLaunchOnIO
            }

            // Reads the terminal state from the injected geofenceManager and keeps collecting
            // until the job is cancelled.
            geofenceManager.terminalState.collect { geofenceStatus ->
                if (config.geofenceStart) {
                    // Both branches act only while isListening is false. ENTERED sends a
                    // notification and starts a shift, TERMINAL_ERROR sends a notification with
                    // one action, and any other status is only logged.
                    if (geofenceStatus == DefaultExceptionHandler.TerminalStatus.ENTERED && !isListening) {
                        Timber.d("Auto clocked in due to terminal geofence")
                        notificationService.send(
                            NotificationInfo(
                                10002,
                                context.getString(2131886957),
                                context.getString(2131886956)
                            )
                        )
                        setDarkMode(false)
                    } else if (geofenceStatus == DefaultExceptionHandler.TerminalStatus.TERMINAL_ERROR && !isListening) {
                        notificationService.send(
                            NotificationInfo(
                                10003,
                                context.getString(2131886960),
                                context.getString(2131886961),
                                actions = listOf(
                                    NotificationAction(
                                        1,
                                        context.getString(2131887140),
                                        null,
                                        null
                                    )
                                )
                            )
                        )
                    }
                }
                Timber.i("Updated terminal status")
            }
        }
    }

    /**
     * Leaves _timeCardStatus, config and the strategy as they are, so dataStore stays true and the
     * delegating methods keep working after stop.
     */
    override fun stop() {
        geofenceTrackingJob?.cancel()
        shiftSyncJob?.cancel()
    }
}
