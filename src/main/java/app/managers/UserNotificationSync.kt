/*
 * Pulls the user notification cache through the repository and routes each result by event type.
 * Route-day events go to RouteUpdateManager.handleRouteUpdate and are marked read only when its
 * result asks for it. WorkedShiftManager, RouteUpdateManager and MessagingRepo are resolved from
 * Koin lazily and with synchronization, on first use. syncJob holds the running pull, and start
 * cancels any earlier pull before launching a new one.
 */
package app.managers

import app.logging.Logger2
import app.manager.RemoteConfigManager2
import app.manager.WorkedShiftManager
import messaging2.MessagingRepo
import app.repo.CachedRepo.Companion.refreshCache
import app.alrilio.repo.UserNotificationRepo
import com.talsatro.base.api.models.notifications.UserNotification
import com.talsatro.base.api.models.notifications.UserNotificationResponse
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Refreshes the user notifications and dispatches the route related ones.
 *
 * Notifications without a route id or of another event type are marked through the repository.
 */
class UserNotificationSync(
    val config: CoroutineConfig,
    private val notificationRepository: UserNotificationRepo,
    val stopSettings: RemoteConfigManager2,
) : KoinComponent {
    var syncJob: Job? = null
    private val messageManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<WorkedShiftManager>() }
    private val routeManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RouteUpdateManager>() }
    private val syncServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<MessagingRepo>() }




    /**
     * Starts the periodic pull after login: UserNotificationInitJob runs in syncJob and relaunches
     * itself every pullUserNtfRateMins. The first run is made with the app in the foreground.
     */
    fun start() {
        // Cancelling first means a second start call replaces the running pull instead of adding
        // another alongside it.
        syncJob?.cancel()
        syncJob = config.applicationLaunchOnIO {
            UserNotificationInitJob(this@UserNotificationSync, true).run()
        }
    }

    suspend fun refreshAndNotify(isAppInForeGround: Boolean) {
        Logger2.info("Refreshing notifications")

        val res = notificationRepository.refreshCache()
        // On a failed refresh the method returns before the loop, so no notification is marked
        // read in that pass.
        if(!res.isSuccess){
            return
        }
        (res.data as UserNotificationResponse?)?.results?.let { notList ->
            for (not in notList) {
                Logger2.debug("Found message today: $not")
                val notRouteId = not.event.eventData?.getRouteId()
                if (notRouteId == null) {
                    notificationRepository.markRead(not.id)
                    Logger2.warn("No route id, skipping notification")
                    continue

                }
                handleNotification(not, isAppInForeGround)

            }
        }


    }

    suspend fun handleNotification(
        not: UserNotification,
        isAppInForeGround: Boolean
    ) {
        when (not.event.eventType) {

            "route_day_stop_sync",
            "route_day_optimized",
            "route_day_stop_status_sync",
            "route_day_change",
            "route_day_stop_service_time_created",
            "new_route_data" -> {

                // If shouldMarkReadIfNotification comes back false, the notification is left
                // unread here.
                if (routeManagerLazy.value.handleRouteUpdate(
                        not.event.eventType,
                        not.message,
                        isAppInForeGround,
                        not.dt
                    ).shouldMarkReadIfNotification
                ) {
                    notificationRepository.markRead(not.id)
                }
            }

            else -> {
                notificationRepository.markRead(not.id)
            }

        }



    }

    /**
     * Does nothing in foreground mode; otherwise it refreshes the shift state first and then the
     * messaging repository.
     */
    suspend fun checkAndDispatch(isInForegroundMode: Boolean) {

        if(isInForegroundMode){
            return
        }
        messageManagerLazy.value.refreshShiftState()
        syncServiceLazy.value.refresh()

    }


}
