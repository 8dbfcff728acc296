package analytics

import android.Manifest
import android.util.Log
import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.AppHarness

/** Screen views, as Firebase Analytics records them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ScreenViewJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    private fun until(seconds: Int = 30, done: () -> Boolean): Boolean {
        repeat(seconds * 10) { if (done()) return true; AppHarness.idle() }
        return done()
    }

    /**
     * An activity's screen tag (BaseActivity.getScreenTag, on resume) and a composable screen's TrackScreenView
     * go through the app's CompositeAnalyticsTracker to its Firebase tracker, and Firebase's in-app measurement logs the
     * screen view (its "FA" log, at the verbose level).
     */
    @Test fun screenViewsReachFirebaseAnalytics() {
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        // A device grants it at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        val main = AppHarness.signInToMain("driver1", "pass1").get()
        AppHarness.grantThroughExplanation(AppHarness.nextStarted(main, 60))
        val logged = { ShadowLog.getLogsForTag("FA").map { it.msg } }
        assertTrue(logged().toString(), until { "Logging screen view with name, class: PermissionExplanation, PermissionExplanationActivity" in logged() })
        assertTrue(logged().toString(), until { "Logging screen view with name, class: MyDrive, NavBackStackEntry" in logged() })
    }
}
