/*
 * Builds a small Koin graph holding an immediate CoroutineConfig and a SessionStore, then drives
 * app.permissionManager() by granting permissions through the Robolectric shadow and reading the
 * last entry of resultChannel's replay cache. The first test checks the order: fine location,
 * background location, notifications, then none. The second checks that an ON_START delivered to
 * the SessionStore triggers a recheck while ON_STOP does not.
 */
package app.managers

import android.Manifest
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.manager.SessionStore
import com.talsatro.base.api.models.BgLocationPermission
import com.talsatro.base.api.models.FineLocationPermission
import com.talsatro.base.api.models.PostNotificationPermission
import com.talsatro.base.config.CoroutineConfig
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.immediateCoroutineConfig
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The permission flow names one denied permission at a time, location first, until none is left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The assertions read the replay cache straight after each call with no idling, so they rely
     * on this config running work at once.
     */
    private val config = immediateCoroutineConfig()

    /**
     * The same instance is registered in Koin and also sent lifecycle events directly by the
     * second test.
     */
    private val sessionStore = SessionStore(config)

    @Before
    fun setUp() {
        // Koin must be started here, before any test calls permissionManager().
        startKoin { modules(module { single<CoroutineConfig> { config }; single { sessionStore } }) }
        // Normal permissions are granted at install.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
    }

    @After
    fun tearDown() {
        // The config's job is cancelled before Koin stops, so no work started through it outlives
        // the graph.
        config.job.cancel()
        stopKoin()
    }

    @Test
    fun namesEachDeniedPermissionInTurnUntilAllAreGranted() {
        val manager = app.permissionManager()

        // Only network and Wi-Fi state are granted at this point, so fine location is the first
        // permission named.
        assertTrue(manager.resultChannel.replayCache.last().permission is FineLocationPermission)
        assertTrue(manager.isFineLocationDenied())

        // Coarse alone leaves the location group denied.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        manager.checkResults()
        assertTrue(manager.resultChannel.replayCache.last().permission is FineLocationPermission)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        manager.checkResults()
        // Granting fine location clears the location group, and the next denied permission,
        // background location, is named.
        assertFalse(manager.isFineLocationDenied())
        assertTrue(manager.isBackgroundLocationDenied())
        assertTrue(manager.resultChannel.replayCache.last().permission is BgLocationPermission)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        manager.checkResults()
        // With background location granted, notifications are named next.
        assertTrue(manager.resultChannel.replayCache.last().permission is PostNotificationPermission)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        manager.checkResults()
        // Once all four are granted, the last result carries no permission.
        assertTrue(manager.resultChannel.replayCache.last().hasNoPermission)
    }

    @Test
    fun returningToTheForegroundPicksUpPermissionsGrantedInTheSettings() {
        val manager = app.permissionManager()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
        // Nothing re-checks while the app stays in the background.
        sessionStore.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
        // Everything is granted, yet ON_STOP leaves the result at fine location, which shows that
        // no recheck ran.
        assertTrue(manager.resultChannel.replayCache.last().permission is FineLocationPermission)

        sessionStore.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        // ON_START rechecks and finds nothing denied.
        assertTrue(manager.resultChannel.replayCache.last().hasNoPermission)
    }
}
