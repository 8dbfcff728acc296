/*
 * Keeps one window-alarm job per stop id in jobMap. Scheduling a stop first cancels and removes
 * its previous job. It then launches a WindowAlarmCoroutine on the main dispatcher, passing the
 * delays to the warning and to the window end. Times are compared as local times of day.
 */
package app.managers

import android.content.Context
import app.logging.Logger2
import app.manager.TimeManager
import app.notifications2.EventBuffer
import app.notifications2.NotificationDispatcher
import app.manager.RemoteConfigManager2
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Schedules the stop window alarm jobs and takes care of cancelling previous ones
 */
class StopWindowScheduler(
    internal val context: Context,
    private val config: CoroutineConfig,
    private val timeManager: TimeManager,
    internal val prefs: NotificationDispatcher,
    private val settings: RemoteConfigManager2,
    private val clock: EventBuffer

) {

    /**
     * A synchronized map, so each single put or remove is atomic across threads.
     */
    val jobMap = Collections.synchronizedMap(LinkedHashMap<Long, Job>())
    val enabledFlow = MutableStateFlow<Boolean>(false)

    fun cancelJob(list: Long){
        jobMap.remove(list)?.cancel()

    }


    fun scheduleStopWindow(stop: Stop,  forceMinutes: Boolean = false) {
        val endTime = stop.stopWindow?.windowEnd ?: return
        val now = timeManager.currentDateTime().toLocalTime()
        // Example: with a window end of 14:00 and now at 13:00, the warning falls at 13:30, so
        // untilWarningTime is 1,800,000 ms and untilEndTime is 3,600,000 ms.
        val warningTime = if(forceMinutes){
            now.plusMinutes(10)
        } else{
            endTime.minusMinutes(30)
        }
        val untilWarningTime = now.until(warningTime, ChronoUnit.MILLIS)
        val untilEndTime = now.until(endTime, ChronoUnit.MILLIS)

        Logger2.info("now:$now newEndTime:$warningTime untilWarning:$untilWarningTime|untilEnd:$untilEndTime")

        cancelJob(stop.id)




        // If the warning is already past, or not before the end, the alarm fires with zero delay
        // provided the end is still ahead; otherwise no job is stored.
        if (untilWarningTime >= 0 && untilWarningTime < untilEndTime) {
            jobMap[stop.id] = config.applicationLaunchOnMain{
                WindowAlarmCoroutine(stop, untilWarningTime,this@StopWindowScheduler,untilEndTime)
            }
        }else if(untilEndTime > 0){
            jobMap[stop.id] = config.applicationLaunchOnMain{
                WindowAlarmCoroutine(stop, 0L, this@StopWindowScheduler, untilEndTime)
            }
        }





    }



}
