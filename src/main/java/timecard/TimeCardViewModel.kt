package timecard

import app.mainviewmodel.MainViewModel
import datetime.ZERO_DURATION
import datetime.formatTemporal
import datetime.toEpochMillis
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.logging.Logger2 as Logger
import tracking.DrivingState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsatro.android.R
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.DriverEventType
import com.talsatro.ui.BaseViewModel
import com.talsatro.ui.BaseViewModel.ErrorState
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Screen state for the time card: clock-in, break and drive status, published as ClockedState.
 */
class TimeCardViewModel(
        private val mainViewModel: MainViewModel
) : BaseViewModel() {

    /**
     * Being a val set to true, this never turns off, so setRefreshCoroutine reschedules itself
     * until its job is cancelled.
     */
    val refreshEnabled = true

    lateinit var driver: Driver
    private var customer: Customer? = null

    private var breakTimerJob: Job? = null

    internal var refreshJob: Job? = null

    /**
     * A value of 0 or below means no break is pending; -1 is the starting state.
     */
    var breakEndMillis = -1L

    var firstLoad = true

    fun endShiftManually() {
        launchIO {
            endShiftManuallyCoroutine()
        }
    }

    fun startBreak(minutes: Long) {
        // Breaks can only start while clocked in; otherwise only an error is shown.
        if (timeCardUseCase.isEvaluating) {
            launchIO {
                messageLiveData.postValue(Pair(true, "Starting Break"))
                // Any length other than 15 is logged as the 30-minute event, e.g. 45 also logs
                // "timecard_start_30_min_break".
                messageBus.logEvent(
                        if (minutes == 15L) "timecard_start_15_min_break"
                        else "timecard_start_30_min_break"
                )

                val time = timeCardUseCase.startBreak(minutes)
                if (time == null) {
                    errorState.value = ErrorState("Error starting break", true)
                } else {
                    driverLog.log(DriverEventType.START_BREAK)
                    // This must be set before refreshBreakTime, which starts the timer only when
                    // the end time is above 0.
                    breakEndMillis = time.toEpochMillis()
                    mainViewModel.setBreakEndMillis(time)
                    refreshBreakTime()
                    publishClockedState()
                }

                // The progress message is cleared whether or not the break started.
                messageLiveData.postValue(Pair(false, null))
            }
        } else {
            errorState.value = ErrorState(context.getString(R.string.timecard_inactive_error), true)
        }
    }

    internal fun refreshBreakTime() {
        // The old timer is cancelled first so that only one break timer ever runs.
        breakTimerJob?.cancel()
        if (breakEndMillis > 0L) {
            breakTimerJob = viewModelScope.launch { breakTimerCoroutine() }
            return
        }
        // With no pending break, remaining time is zeroed and published right away.
        remainingBreakTime = ZERO_DURATION
        publishClockedState()
    }

    internal suspend fun startDriving() {
        // Drive time can only start while clocked in.
        if (!timeCardUseCase.isEvaluating) {
            errorState.value = ErrorState(context.getString(R.string.timecard_drive_inactive_error), true)
            return
        }
        messageBus.logEvent("timecard_started_driving")
        messageLiveData.postValue(Pair(true, "Starting drive time"))
        timeCardUseCase.startDriveTime()

        val state = driverStateLazy
        state.drivingState = DrivingState.DRIVING
        val detector = state.stopDetector
        // The detector is reset to driving, and the old locations and stop start are dropped, so
        // no earlier stop carries over.
        detector.state = DrivingState.DRIVING
        detector.recentLocations.clear()
        detector.stopStart = null
    }

    internal suspend fun stopDriving() {
        messageBus.logEvent("timecard_stopped_driving")
        messageLiveData.postValue(Pair(true, "Stopping drive time"))
        timeCardUseCase.stopDriveTime()

        val state = driverStateLazy
        val detector = state.stopDetector
        detector.state = DrivingState.LONG_STOP
        val location = detector.lastLocation
        // Without a known last location, stopStart and recentLocations are left as they were.
        if (location != null) {
            // The stop is dated two minutes back
            val time = OffsetDateTime.now().minusSeconds(120L)
            detector.stopStart = Pair(location, time)
            Logger.info("startStop: $time")
            detector.recentLocations.clear()
        }
        state.drivingState = DrivingState.LONG_STOP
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

    /**
     * This reads the lateinit driver, so calling it before driver is assigned throws.
     */
    internal fun publishClockedState() {
        val (hasClockedInText, clockedInTextTint) =
                if (timeCardUseCase.isEvaluating)
                    Pair(context.getString(
                            R.string.timecard_clockedin_clock_out),
                            activeTint)
                else
                    Pair(context.getString(R.string.timecard_clockedin_clock_in),
                            idleTint)
        // A null hasStartedDriveTime counts as not driving.
        val (driveStateText, driveStateTextTint) = if (driver.hasStartedDriveTime == true)
            Pair(context.getString(R.string.timecard_driving_stop_driving),
                    activeTint)
        else
            Pair(context.getString(R.string.timecard_driving_start_driving),
                    idleTint)

        // postValue lets this run from any thread. Missing second counts become zero, e.g.
        // shiftTimeToday 5400 gives 1h30m.
        clockedState.postValue(
                ClockedState(
                    timeCardUseCase.isEvaluating,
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

    /**
     * Cancel has no action; the confirm button starts a break of the same length.
     */
    fun showBreakDialog(minutes: Long) {
        val formattedMessage = getStringFormatted(R.string.timecard_set_break_dialog_text, minutes)
        progressState.value =
                DialogBuilder(
                        message = formattedMessage,
                        titleResourceId = R.string.timecard_set_break_dialog_title,
                        blocks = listOf(
                                DialogButtonBuilder(
                                        R.string.general_dialog_button_cancel,
                                        6,
                                        null
                                ),
                                DialogButtonBuilder(
                                        R.string.timecard_set_break_dialog_button_positive,
                                        2,
                                        { startBreak(minutes) }
                                )
                        )
                )
    }

    override fun onCleared() {
        // refreshJob comes from coroutineProvider, not viewModelScope, so it is not cancelled with
        // the scope and is stopped here.
        refreshJob?.cancel()
    }

    private val idleTint = R.color.GRC_GRAY_1
    private val activeTint = R.color.GRC_BONE

    private val shiftStateLazy by lazy { application.getWorkedShiftUseCase() }
    internal val driverStatusLazy by lazy { application.getDriverStatusUseCase() }
    val timeCardUseCase by lazy { application.getTimeCardUseCaseLazy() }
    private val driverStateLazy by lazy { application.getDriverStateUseCase() }
    private val driverLog by lazy { application.getEventLoggerUseCase() }
    private val localeProviderLazy by lazy { application.getLocaleProviderUseCase() }

    /**
     * This block must stay below the property initializers above, since Kotlin runs them in order
     * and the coroutines use them.
     */
    init {
        messageLiveData.value = Pair(true, null)
        viewModelScope.launch(coroutineProvider.ioDispatcher) { timeCardStartupCoroutine() }
        refreshJob?.cancel()
        refreshJob = coroutineProvider.applicationLaunchOnIO { setRefreshCoroutine() }
    }
}
