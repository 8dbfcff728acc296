/*
 * Signs a driver in and follows HereStatusManager's state through two stages. With no dangerous
 * permission granted, it must settle at INITIALIZED. Once every permission is granted and
 * PermissionManager rechecks, it must reach STARTED with HereLocationManager ready. Both managers
 * are taken from the Koin context that the signed-in app set up.
 */
package app.location.here

import android.Manifest
import app.managers.PermissionManager
import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppHarness

/** The driver session brings the HERE SDK up: it initializes, and its services start once every permission is granted. */
@RunWith(RobolectricTestRunner::class)
class HereSdkJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    @Test fun initializesThenStartsWhenPermissionsAreGranted() {
        AppHarness.signInToMain("driver1", "pass1")
        val koin = GlobalContext.get()
        val status = koin.get<HereStatusManager>()
        // The loop idles at most 100 times and only while LOADING, so a state that never leaves
        // LOADING fails the assertion below instead of hanging the test.
        repeat(100) { if (status.state.value == HereStatus.LOADING) AppHarness.idle() }
        // The test host grants no dangerous permission: the SDK is initialized but its services wait.
        assertEquals(HereStatus.INITIALIZED, status.state.value)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
        )
        // Granting through the shadow is followed by an explicit checkResults so that the manager
        // reads the new grants; the test depends on this call.
        koin.get<PermissionManager>().checkResults()
        val location = koin.get<HereLocationManager>()
        // This is the same bounded wait, ended by the location manager becoming ready.
        repeat(100) { if (!location.ready) AppHarness.idle() }
        assertEquals(HereStatus.STARTED, status.state.value)
        assertTrue(location.ready)
    }
}
