/*
 * Drives the vertical anchor of the next-stop marker from a coroutine, writing each value on the
 * main thread.
 */
package app.mydrive.ui

import androidx.compose.runtime.MutableDoubleState
import app.api2.doOnMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.cos

// Pulses the value between 0 and 1 along a cosine curve, one step every 30 ms.
fun CoroutineScope.startNextStopAnimation(
    animationState: MutableDoubleState
): Job = launch {
    var range = 0.0
    val progress = 0.03
    while (true) {
        doOnMain {
            range += progress
            if (range > 1) {
                range = 0.0
            }
            // A range of 0 gives 1, 0.25 gives 0.5 and 0.5 gives 0. One cycle of about 34 steps
            // therefore runs from 1 down to 0 and back.
            val value = (cos(PI * 2 * range) + 1) / 2
            animationState.doubleValue = value
        }
        delay(30)
    }
}
