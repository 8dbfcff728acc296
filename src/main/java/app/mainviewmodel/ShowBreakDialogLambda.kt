/*
 * Counts down from now to breakEnd in one-second steps, rewrites the break dialog's message with
 * the time left, and ends the break at zero. The call suspends for as long as the countdown is
 * collected.
 */
package app.mainviewmodel

import app.utils.DurationConstants.ZERO_DURATION
import app.api2.formatMinutesSeconds
import app.api2.toEpochMillis
import app.ui.compose2.DialogBuilder
import app.ui.compose2.withMessage
import app.utils.CountDownFlow
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector

suspend fun MainViewModel.showBreakDialogLambda(breakEnd: OffsetDateTime, helloDialog: DialogBuilder) {
    // Shows the remaining break time on every tick and ends the break when the countdown is over
    class BreakTimerCollector : FlowCollector<Duration> {
        override suspend fun emit(value: Duration) {
            progressState.value = helloDialog.withMessage(value.formatMinutesSeconds())
            // Only an emission equal to ZERO_DURATION ends the break.
            if (value == ZERO_DURATION) {
                endBreak(true)
            }
        }
    }
    // The start value is breakEnd minus the current time in epoch millis, so 90,000 ms left gives
    // 90 seconds.
    CountDownFlow(Duration.ofMillis(breakEnd.toEpochMillis() - timeProvider.value.currentDateTime().toEpochMillis()), Duration.ofSeconds(1), timeProvider.value).collect(
        BreakTimerCollector()
    )
}
