/*
 * Start/stop contract for location sources, with a shared one-second interval.
 */
package location.provider

import java.util.concurrent.TimeUnit

interface LocationProvider {
    fun start()
    fun stop()

    companion object {
        val timeoutInterval = TimeUnit.SECONDS.toMillis(1)
    }
}
