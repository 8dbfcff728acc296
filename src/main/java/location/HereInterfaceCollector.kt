/*
 * For each HERE-interface flag, logs the flag and stores it in the notifier's listening flag. A
 * true flag stops the tracker factory and a false one starts it.
 */
package location

import app.logging.Logger2.logger
import kotlinx.coroutines.flow.FlowCollector

internal class HereInterfaceCollector(private val manager: LocationManager2) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        logger.info(buildString {
            append("Using location interface as HERE=")
            append(value)
        })
        manager.notifier.value.listening.set(value)
        manager.trackerFactory.run {
            if (value) this.stop() else this.start()
        }
    }
}
