/*
 * Keeps one scheduled alarm per open stop window in step with the route's stops while the user is
 * logged in. On login it waits until no required DVIR task is pending, starts the route and
 * follows its flow. On any other status it stops and emits a logged-out error, which clears every
 * alarm. windowMap records the stop last scheduled for each id, so each route update schedules new
 * or changed windows, cancels completed or windowless stops, and cancels ids that have vanished.
 * Because transformLatest is used, a new status cancels the previous branch, including a pending
 * DVIR wait.
 */
package app.managers

import app.AppStatus
import app.KoinStateHolder
import app.api.WrappedParseError
import app.manager.NeedsRouteManager
import app.repo.RepoResource
import com.talsatro.base.config.CoroutineConfig
import app.alrilio.repo.AlriLioRepo
import com.talsatro.base.api.models.AlriLioAndStops
import com.talsatro.base.api.models.Stop
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import java.util.Collections
import java.util.LinkedHashMap

/**
 * StopWindowManager: manage alarms for stop windows based on routedayrepo
 */
class StopWindowManager : NeedsRouteManager<AlriLioAndStops, AlriLioRepo>() {
    private val authManager: KoinStateHolder by inject()
    private val dvirManager: RequiredTaskManager by inject()
    val configLazy: Lazy<CoroutineConfig> = inject()

    /**
     * Maps a stop id to the stop whose window was last scheduled. The synchronized wrapper makes
     * single calls atomic, but iteration still needs the explicit lock taken below.
     */
    private val windowMap = Collections.synchronizedMap(LinkedHashMap<Long, Stop>())
    internal val alarmScheduler: StopWindowScheduler by inject()

    init {

        config.applicationLaunchOnIO {
            authManager.state.transformLatest {
                timber.log.Timber.v("appstatus -> $it")
                when (it) {
                    AppStatus.LOGGEDIN -> {
                        // wait until no required DVIR task is pending
                        dvirManager.taskFlow.filter { x ->
                            x == RequiredTaskManager.RequiredTask.NONE
                        }.first()

                        start()

                        emitAll(routeFlow)
                    }
                    else -> {
                        stop()
                        emitAll(
                            flowOf(
                                RepoResource<AlriLioAndStops>(
                                    error = WrappedParseError(
                                        Exception(
                                            "Logged out"
                                        )
                                    )
                                )
                            )
                        )
                    }
                }
            }.collect {
                // A null data value or a null stops list, as in the logged-out error, clears
                // everything instead of being compared with windowMap.
                val stops = it.data?.stops

                if (stops == null) {
                    clearAllAlarms()
                } else {
                    timber.log.Timber.v("handle alarms")


                    // This set holds the ids present in this update; the contains call in the
                    // filter below resolves to it through run.
                    stops.map { s -> s.id }.toSet().run {
                        stops.forEach {
                            // Completed or windowless stops get no alarm; if one was scheduled
                            // earlier, its job is cancelled and its entry removed.
                            if (it.isCompleted() || it.stopWindow == null) {

                                if (windowMap.containsKey(it.id)) {
                                    timber.log.Timber.v("Removing ${it.id} due to completed or window removed")

                                    alarmScheduler.cancelJob(it.id)

                                    windowMap.remove(it.id)
                                }
                                return@forEach
                            }

                            val existing = windowMap[it.id]

                            // Reschedules only when the stop is new or its window end differs from
                            // the recorded one; a stop whose start moved but whose end stayed the
                            // same is not rescheduled.
                            if (existing == null || existing.stopWindow?.windowEnd != it.stopWindow?.windowEnd) {
                                timber.log.Timber.d("Adding stop alarm ${it.id}")

                                alarmScheduler.scheduleStopWindow(it, false)

                                windowMap[it.id] = it
                            }
                        }

                        // iteration over a synchronized map's keys must hold its lock
                        val toCancel = synchronized(windowMap) {
                            windowMap.keys.filter { x ->
                                !contains(x)
                            }
                        }


                        // Cancelling runs on the copied list outside the lock, so removing from
                        // windowMap here does not disturb any iteration.
                        toCancel.forEach { id ->
                            timber.log.Timber.v("Removing $id due to stop removed")
                            alarmScheduler.cancelJob(id)
                            windowMap.remove(id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears every alarm and empties the map when the base class reports ready, so the next
     * comparison starts from nothing.
     */
    override fun onReady() {
        clearAllAlarms()
    }

    override fun createRoute(routeId: Long): AlriLioRepo {
        return get<AlriLioRepo> { parametersOf(routeId) }
    }

    /**
     * Empties windowMap first, then cancels every scheduler job while holding the jobMap lock, and
     * finally clears jobMap so later schedules start fresh.
     */
    private fun clearAllAlarms() {
        timber.log.Timber.v("clean up alarms")

        windowMap.clear()

        val scheduler = alarmScheduler
        timber.log.Timber.d("cancelAlarms()")
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("cancelAlarms()")
        val jobs = scheduler.jobMap.values
        // jobs is a live view of jobMap's values, so it is iterated only under the jobMap lock.
        synchronized(scheduler.jobMap) {
            jobs.forEach { job ->
                job.cancel(null)
            }
        }
        scheduler.jobMap.clear()
    }
}
