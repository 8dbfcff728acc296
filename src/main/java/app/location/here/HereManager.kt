/*
 * Owns the SDK lifecycle and, on construction, launches one IO coroutine to initialize and another
 * to start services. initializeHere sets up logging, initializes the SDK with the context and
 * obtains its engine, and only then sets sdkInitialized and publishes INITIALIZED. Dependencies
 * are resolved lazily from Koin, so each is looked up on first use rather than at construction.
 */
package app.location.here

import android.content.Context
import analytics.CompositeAnalyticsTracker
import app.managers.PermissionManager
import app.logging.Logger2
import app.support3.CrashReporter
import com.talsatro.base.config.CoroutineConfig
import com.here.sdk.core.errors.InstantiationErrorException
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class HereManager(private val context: Context, private val config: CoroutineConfig) : KoinComponent {

    val statusStore by lazy { get<HereStatusManager>() }
    internal val analytics by lazy { get<CompositeAnalyticsTracker>() }
    internal val hereSdk by lazy { get<NavigationSdk>() }
    internal val crashReporter by lazy { get<CrashReporter>() }
    internal val settings by lazy { get<PermissionManager>() }
    /**
     * HereStartCoroutine reads this to decide whether a status or permission change may move the
     * status.
     */
    var sdkInitialized = false
    /**
     * Holds only the start coroutine's job; the init coroutine's job is not kept.
     */
    var sdkSession: Job? = null

    init {
        // Initializes the SDK (retrying while the status is loading), then starts its services
        // whenever every permission is granted.
        config.applicationLaunchOnIO { HereInitCoroutine.run(this@HereManager) }
        sdkSession = config.applicationLaunchOnIO { HereStartCoroutine.run(this@HereManager) }
    }

    fun initializeHere() {
        Logger2.i("Initializing HERE SDK")
        try {
            hereSdk.setupLogging()
            hereSdk.initialize(context)
            hereSdk.getSdkEngine()
            sdkInitialized = true
            statusStore.setStatus(HereStatus.INITIALIZED)
            Logger2.i("HERE SDK initialized")
        } catch (error: InstantiationErrorException) {
            analytics.logNamedEvent("setup_here_unavailable")
            Logger2.e(error, "Could not initialize HERE: ${error.error?.name}")
            crashReporter.logError("Could not initialize HERE: ${error.error?.name}")
        } catch (error: UnsatisfiedLinkError) {
            analytics.logNamedEvent("setup_here_unavailable")
            Logger2.e(error, "Could not initialize HERE: ${error.message}")
            crashReporter.logError("Could not initialize HERE: ${error.message}")
        } catch (error: NoClassDefFoundError) {
            analytics.logNamedEvent("setup_here_unavailable")
            Logger2.e(error, "Could not initialize HERE: ${error.message}")
            crashReporter.logError("Could not initialize HERE: ${error.message}")
        }
    }
}
