package timecard

import app.announcements.CachedRepository
import app.utils.DurationConstants.ZERO_DURATION
import com.talsatro.android.R
import com.talsatro.base.api.models.Driver
import com.talsatro.ui.BaseViewModel.UserFeedback
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Waits until the time card is set up, then republishes the clocked state for every driver update.
 * The first update also reads the stored break end and clears the loading message.
 */
internal suspend fun TimeCardViewModel.timeCardStartupCoroutine() {
    timeCardUseCase.dataStore.first()
    CachedRepository.observeFlow(driverStatusLazy).collect { data ->
        driver = data as Driver
        if (firstLoad) {
            firstLoad = false
            refreshBreakCoroutine()
            messageLiveData.postValue(Pair(false, null))
        }
        publishClockedState()
    }
}

/**
 * Counts the remaining break time down once a second until the break end passes, then marks the
 * break as over.
 */
internal suspend fun TimeCardViewModel.breakTimerCoroutine() {
    var remaining = breakEndMillis - System.currentTimeMillis()
    while (remaining > 0L) {
        remainingBreakTime = Duration.ofMillis(remaining)
        publishClockedState()
        delay(minOf(remaining, 1000L))
        // A break ended early (End break clears the stored end) stops the countdown.
        breakEndMillis = timeCardUseCase.refreshManifest()
        remaining = breakEndMillis - System.currentTimeMillis()
    }
    breakEndMillis = 0L
    remainingBreakTime = ZERO_DURATION
    publishClockedState()
}

/** Ends the running shift, or starts one when the driver is not clocked in. */
internal suspend fun TimeCardViewModel.toggleShift() {
    if (timeCardUseCase.isListening) {
        endShiftManuallyCoroutine()
        return
    }
    messageBus.logEvent("timecard_started_working")
    messageLiveData.postValue(Pair(true, "Starting shift"))
    val response = timeCardUseCase.setDarkMode(true)
    if (!response.isSuccessful) {
        errorState.value = UserFeedback(context.getString(R.string.general_error_message), true)
        Timber.e("Error starting shift: ${response.error?.exception}")
    }
    messageLiveData.postValue(Pair(false, null))
    publishClockedState()
}

/** Stops drive time while it runs, else starts it; the driver is reloaded to show the change. */
internal suspend fun TimeCardViewModel.toggleDriveTime() {
    if (driver.hasStartedDriveTime == true) {
        stopDriving()
    } else {
        startDriving()
    }
    driverStatusLazy.refresh()
    messageLiveData.postValue(Pair(false, null))
}
