/*
 * Backs a time card screen that ends shifts, starts breaks and starts or stops drive time. Each
 * action shows progress by posting a (true, text) pair to messageLiveData and later a (false,
 * null) pair, and calls WorkedShiftManager to do the work. publishClockedState turns the listening
 * flag, the lateinit driver's totals and the break fields into one ClockedState, so driver must be
 * set first. Break timing is shared through breakEndMillis, which refreshBreakTime turns into
 * either one running break timer or zero remaining time. init starts the startup coroutine and a
 * minute-by-minute refresh loop, and onCleared cancels that loop.
 */
package timecard

import app.mainviewmodel.MainViewModel
import app.utils.DurationConstants.ZERO_DURATION
import app.api2.formatTemporal
import app.api2.toEpochMillis
import app.ui.compose2.DialogBuilder
import app.ui.compose2.ButtonType
import app.ui.compose2.DialogButtonBuilder
import app.manager.DriverLogManager
import app.manager.TimeManager
import app.manager.WorkedShiftManager
import app.repo.DriverRepo
import app.repo.WorkedShiftsRepo
import timber.log.Timber
import location.DriveStatus as DrivingState
import location.LocationManager2
import location.provider.VehicleStatusProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsatro.android.R
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.DriverEventType
import com.talsatro.ui.BaseViewModel
import com.talsatro.ui.BaseViewModel.UserFeedback as ErrorState
import com.talsatro.base.config.CoroutineConfig
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.get

class TimeCardViewModel(
        private val mainViewModel: MainViewModel
) : BaseViewModel() {

    /**
     * This is always true, so setRefreshCoroutine keeps rescheduling itself each minute until
     * refreshJob is cancelled.
     */
    val refreshEnabled = true

    /**
     * This must be assigned before publishClockedState runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var driver: Driver
    private var customer: Customer? = null

    private var breakTimerJob: Job? = null

    /**
     * It is internal so the refresh extension can replace it with each new minute-later launch.
     */
    internal var refreshJob: Job? = null

    /**
     * This holds the break end in epoch milliseconds. -1, or any value not above zero, means no
     * break, and refreshBreakTime then shows zero remaining time.
     */
    var breakEndMillis = -1L

    var firstLoad = true

    fun endShiftManually() {
        launchIo {
            endShiftManuallyCoroutine()
        }
    }

    fun startBreak(minutes: Long) {
        // A break can start only while the shift is listening. Otherwise an error is shown and
        // nothing is launched.
        if (timeCardUseCase.isListening) {
            launchIo {
                messageLiveData.postValue(Pair(true, "Starting Break"))
                // Any length other than 15 is logged as the 30-minute event, so 45 logs
                // timecard_start_30_min_break.
                messageBus.logEvent(
                        if (minutes == 15L) "timecard_start_15_min_break"
                        else "timecard_start_30_min_break"
                )

                val time = timeCardUseCase.startBreak(minutes)
                // A null end time means the break failed to start. On success the end is stored
                // both here and in the main view model before the timer restarts.
                if (time == null) {
                    errorState.value = ErrorState("Error starting break", true)
                } else {
                    driverLog.logEvent(DriverEventType.START_BREAK)
                    breakEndMillis = time.toEpochMillis()
                    mainViewModel.setBreakEndMillis(time)
                    refreshBreakTime()
                    publishClockedState()
                }

                // This runs on both the success and failure paths, so the progress message is
                // always dismissed.
                messageLiveData.postValue(Pair(false, null))
            }
        } else {
            errorState.value = ErrorState(context.getString(R.string.timecard_inactive_error), true)
        }
    }

    internal fun refreshBreakTime() {
        // Cancelling first keeps at most one break timer running when a new end time arrives.
        breakTimerJob?.cancel()
        // With a break set, this returns right after launching the timer and does not publish.
        // Without one, it zeroes the remaining time and publishes.
        if (breakEndMillis > 0L) {
            breakTimerJob = viewModelScope.launch { breakTimerCoroutine() }
            return
        }
        remainingBreakTime = ZERO_DURATION
        publishClockedState()
    }

    internal suspend fun startDriving() {
        if (!timeCardUseCase.isListening) {
            errorState.value = ErrorState(context.getString(R.string.timecard_drive_inactive_error), true)
            return
        }
        messageBus.logEvent("timecard_started_driving")
        messageLiveData.postValue(Pair(true, "Starting drive time"))
        timeCardUseCase.refreshManifestIfListening()

        // Both providers are set to DRIVING, and the detector's stop history is cleared so an
        // earlier stop is not carried into the new drive.
        val state = driverStateLazy
        state.drivingStatus = DrivingState.DRIVING
        val detector = stopDetector
        detector.drivingStatus = DrivingState.DRIVING
        detector.stoppedLocations.clear()
        detector.stopStart = null
    }

    internal suspend fun stopDriving() {
        messageBus.logEvent("timecard_stopped_driving")
        messageLiveData.postValue(Pair(true, "Stopping drive time"))
        timeCardUseCase.stopDriveTime()

        val state = driverStateLazy
        val detector = stopDetector
        detector.drivingStatus = DrivingState.LONG_STOP
        val location = detector.lastLocation
        // Without a last location, the old stopStart and stoppedLocations are left as they were,
        // and only the driving status changes.
        if (location != null) {
            // The stop is dated two minutes back
            val time = OffsetDateTime.now().minusSeconds(120L)
            detector.stopStart = Pair(location, time)
            Timber.i("startStop: $time")
            detector.stoppedLocations.clear()
        }
        state.drivingStatus = DrivingState.LONG_STOP
    }

    @Suppress("MemberVisibilityCanBePrivate")
    var remainingBreakTime: Duration = ZERO_DURATION
    val clockedState = MutableLiveData<ClockedState>()

    data class ClockedState(
            val clockedIn: Boolean,
            val clockedInText: String,
            val clockedInTint: Int,
            val driveText: String,
            val driveTint: Int,
            val shiftTimeToday: Duration,
            val shiftTimePeriod: Duration,
            val driveTimeToday: Duration,
            val driveTimePeriod: Duration,
            val endBreak: Long,
            val date: String,
            val remainingBreakTime: Duration
    )

    internal fun publishClockedState() {
        // The clocked-in text and tint follow isListening. The drive text follows
        // hasStartedDriveTime, where null counts as not driving.
        val (hasClockedInText, clockedInTextTint) =
                if (timeCardUseCase.isListening)
                    Pair(context.getString(
                            R.string.timecard_clockedin_clock_out),
                            activeTint)
                else
                    Pair(context.getString(R.string.timecard_clockedin_clock_in),
                            idleTint)
        val (driveStateText, driveStateTextTint) = if (driver.hasStartedDriveTime == true)
            Pair(context.getString(R.string.timecard_driving_stop_driving),
                    activeTint)
        else
            Pair(context.getString(R.string.timecard_driving_start_driving),
                    idleTint)

        // postValue lets this be called from IO coroutines. The counters are in seconds with null
        // read as 0, so a shiftTimeToday of 5400 gives 1h30m, and the period fields take the
        // this-week totals.
        clockedState.postValue(
                ClockedState(
                    timeCardUseCase.isListening,
                    hasClockedInText,
                    clockedInTextTint,
                    driveStateText,
                    driveStateTextTint,
                    Duration.ofSeconds(driver.shiftTimeToday?.toLong() ?: 0),
                    Duration.ofSeconds(driver.shiftTimeThisWeek?.toLong() ?: 0),
                    Duration.ofSeconds(driver.driveTimeToday?.toLong() ?: 0),
                    Duration.ofSeconds(driver.driveTimeThisWeek?.toLong() ?: 0),
                    breakEndMillis,
                    localeProviderLazy.currentDate().formatTemporal("MMM dd, yyyy"),
                    remainingBreakTime
                )
        )
    }

    fun showBreakDialog(minutes: Long) {
        val formattedMessage = getStringFormatted(R.string.timecard_set_break_dialog_text, minutes)
        // Only the positive button has an action, which calls startBreak with the same minutes.
        // Cancel has no action.
        progressState.value =
                DialogBuilder(
                        message = formattedMessage,
                        titleRes = R.string.timecard_set_break_dialog_title,
                        buttons = listOf(
                                DialogButtonBuilder(
                                        R.string.general_dialog_button_cancel,
                                        ButtonType.NEGATIVE
                                ),
                                DialogButtonBuilder(
                                        R.string.timecard_set_break_dialog_button_positive,
                                        ButtonType.POSITIVE,
                                        { startBreak(minutes) }
                                )
                        )
                )
    }

    override fun onCleared() {
        // refreshJob is launched through applicationLaunchOnIO rather than viewModelScope, so it
        // is cancelled here explicitly.
        refreshJob?.cancel()
    }

    private val idleTint = R.color.GRC_GRAY_1
    private val activeTint = R.color.GRC_BONE

    /**
     * Each dependency is fetched from Koin on first access and then reused.
     */
    private val shiftStateLazy by lazy { get<WorkedShiftsRepo>() }
    internal val driverStatusLazy by lazy { get<DriverRepo>() }
    val timeCardUseCase by lazy { get<WorkedShiftManager>() }
    private val driverStateLazy by lazy { get<LocationManager2>() }
    private val stopDetector by lazy { get<VehicleStatusProvider>() }
    private val driverLog by lazy { get<DriverLogManager>() }
    private val localeProviderLazy by lazy { get<TimeManager>() }

    internal val coroutineProvider: CoroutineConfig
        get() = dispatchers

    /**
     * This block comes after all property declarations, so the lazy delegates and fields above are
     * initialised before the coroutines start.
     */
    init {
        messageLiveData.value = Pair(true, null)
        viewModelScope.launch(coroutineProvider.ioDispatcher) { timeCardStartupCoroutine() }
        refreshJob?.cancel()
        refreshJob = coroutineProvider.applicationLaunchOnIO { setRefreshCoroutine() }
    }
}
