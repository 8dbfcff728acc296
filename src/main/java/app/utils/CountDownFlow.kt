/*
 * Counts down a fixed span as a cold flow of remaining Durations, timed by the monotonic
 * elapsed-realtime clock. Each collection fixes its own end time and emits the time left. tick
 * then sleeps until the next boundary, and the loop re-reads the clock, so a slow collector does
 * not stretch the total span. A final zero is emitted once the time left is no longer positive.
 */
package app.utils

import android.os.SystemClock
import app.manager.TimeUtilsKt
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

class CountDownFlow(
    private val tickInterval: Duration,
    private val minInterval: Duration,
    private val timeManager: TimeUtilsKt
) : AbstractFlow<Duration>() {

    init {
        // A positive minInterval keeps the modulo in tick from dividing by zero.
        require(minInterval > DurationConstants.ZERO_DURATION)
    }

    public override suspend fun collectSafely(collector: FlowCollector<Duration>) {
        val finishAt = elapsedRealtimeDuration() + tickInterval
        var emittedValue: Duration = tickInterval

        while (emittedValue > DurationConstants.ZERO_DURATION) {
            tick(collector, emittedValue)
            // Taken from the clock rather than subtracted, so time spent emitting and delaying
            // counts toward the end.
            emittedValue = finishAt - elapsedRealtimeDuration()
        }

        collector.emit(DurationConstants.ZERO_DURATION)
    }

    private suspend fun measure(block: suspend () -> Unit): Duration {
        val start = elapsedRealtimeDuration()
        block()
        return elapsedRealtimeDuration() - start
    }

    private suspend fun tick(collector: FlowCollector<Duration>, emittedValue: Duration) {
        val tickDuration = measure {
            collector.emit(emittedValue)
        }
        val drift = emittedValue - tickDuration
        // With a minInterval of 1s: emitting 10s when emit takes 0.3s gives a drift of 9.7s, so
        // the else branch waits 0.7s. Emitting 0.5s gives a drift of about 0.4s, so the wait is
        // just that.
        val next = if (drift < minInterval) {
            if (drift < DurationConstants.ZERO_DURATION) DurationConstants.ZERO_DURATION else drift
        } else {
            // Align the next tick to the following multiple of minInterval.
            val intervalWays = tickDuration.toNanos() % minInterval.toNanos()
            minInterval - Duration.ofNanos(intervalWays)
        }
        delay(next.toMillis())
    }

    private fun elapsedRealtimeDuration(): Duration = Duration.ofNanos(SystemClock.elapsedRealtimeNanos())
}
