/*
 * A suspend block that reloads one stop by id from the manager's route and reschedules its window
 * alarm with the snooze flag set; nothing happens if the route or the loaded stop is null.
 */
package app.managers

import app.alrilio.repo.AlriLioRepo
import app.support3.TimeFormatter

class SnoozeWindowCoroutine(
    private val stopWindowManager: StopWindowManager,
    private val stopId: Long
) : suspend () -> Unit {
    override suspend fun invoke() {
        (stopWindowManager.route as AlriLioRepo?)?.loadStop(stopId)?.let {
            timber.log.Timber
                .d("Snoozing alarm for stop ${it.id} End:${TimeFormatter.formatWindow(it.stopWindow, null)}")
            stopWindowManager.alarmScheduler.scheduleStopWindow(it, true)
        }
    }
}
