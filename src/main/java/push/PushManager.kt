/*
 * Turns Firebase Cloud Messaging traffic into app actions. Incoming push intents are logged and
 * passed to the route update manager, while start and logout fetch the device's FCM token and
 * report it to the backend as active or inactive. Every entry point does its work inside
 * config.applicationLaunchOnIO, so callers return at once. Collaborators come from Koin through
 * the injected properties at the bottom. Route handling and token registration are skipped while
 * the session has no driver id, but deactivation still goes through.
 */
package push

import android.content.Intent
import app.api2.apiCall
import app.managers.RouteUpdateManager
import app.manager.TimeUtilsKt
import app.repo.UserRepository
import app.logging.Logger2
import app.tasks.withTimeout
import app.support2.isUnset
import com.google.firebase.messaging.FirebaseMessaging
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.DriverPushRequest
import com.talsatro.base.config.CoroutineConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushManager : KoinComponent {

    fun handleIntent(intent: Intent) {
        config.applicationLaunchOnIO {
            intent.extras?.keySet()?.forEach { key ->
                Logger2.debug("$key -> ${intent.extras?.get(key).toString()}")
            }
            // Each payload key is read as a plain string, and a missing key yields null; only the
            // body and event type are forwarded, with null becoming an empty string.
            val message = intent.getStringExtra("gcm.notification.body")
            val route = intent.getStringExtra("route")
            val mainRouteId = intent.getStringExtra("route_id")
            val alriLioId = intent.getStringExtra("route_day_id")
            val eventType = intent.getStringExtra("event_type")
            val alriLio = intent.getStringExtra("route_day")
            Logger2.info("PushData(body=$message, routeName=$route, routeId=$mainRouteId alriLioId=$alriLioId, alriLio=$alriLio, eventType=$eventType)")

            // Pushes that arrive with no driver signed in are logged but not acted on.
            if (!isUnset(sessionStore.driverId)) {
                pushRepository.handleRouteUpdate(
                    eventType = eventType.orEmpty(),
                    routeEvent = message.orEmpty(),
                    notification = false,
                    time = clock.currentDateTime()
                )
            }
        }
    }

    fun logout(authToken: String) {
        config.applicationLaunchOnIO {
            // Waits up to 5 seconds for the FCM token task
            val token = FirebaseMessaging.getInstance().token.withTimeout(5_000L)

            Logger2.info("Setting push to inactive")
            val pushEnabledTest = token.result
            // With a non-null token, deactivation runs in a second launched coroutine using the
            // caller's auth token rather than the session's.
            if (pushEnabledTest != null)
                config.applicationLaunchOnIO {
                    submitToken(authToken, pushEnabledTest, false)
                }
        }
    }

    fun start() {
        config.applicationLaunchOnIO {
            // Waits up to 5 seconds for the FCM token task
            val token = FirebaseMessaging.getInstance().token.withTimeout(5_000L)

            Logger2.info("Token received: ${token.result}")
            val result = token.result
            if (result != null)
                config.applicationLaunchOnIO {
                    submitToken(
                        overrideId = null,
                        pushEnabledTest = result,
                        active = true
                    )
                }
        }
    }

    suspend fun submitToken(overrideId: String?, pushEnabledTest: String, active: Boolean) {
        val authToken = overrideId ?: sessionStore.authToken
        // Registration needs a driver id, while deactivation is allowed even when the driver id is
        // already unset, as during logout.
        if (!isUnset(sessionStore.driverId) || active != true) {
            val response = apiCall {
                // Only the unregister call sends an explicit "Token <authToken>" header; the
                // register request carries just the token.
                if (active) {
                    apiService.registerPush(
                        DriverPushRequest(
                            token = pushEnabledTest
                        )
                    )
                } else {
                    apiService.unregisterPush(
                        "Token $authToken",
                        DriverPushRequest(
                            token = pushEnabledTest,
                            active = false
                        )
                    )
                }
            }

            when {
                response.isSuccessful -> Logger2.info("Successfully sent active:$active")
                !response.isSuccessful -> Logger2.warn("Failed to send active:$active")
            }
        }
    }

    /**
     * Injected lazily by Koin, so each dependency is resolved on first use inside the coroutines
     * above.
     */
    val sessionStore: UserRepository by inject()
    val config: CoroutineConfig by inject()
    val apiService: TalsaTroApiService by inject()
    val pushRepository: RouteUpdateManager by inject()
    val clock: TimeUtilsKt by inject()
}
