/*
 * Holds a shared zero Duration used as the countdown's lower bound.
 */
package app.utils

import java.time.Duration

object DurationConstants {
    val ZERO_DURATION = Duration.ofMillis(0)
}
