/*
 * Collects foregroundStarted, so pending manager jobs are cancelled once it turns true.
 */
package location

class ForegroundStartJob(private val manager: ForegroundLocationManager) {

    suspend fun run() {
        manager.foregroundStarted.collect(
            ForegroundStartCollector(manager)
        )
    }

}
