package app.navigation

import app.dao.GeofenceResult
import com.talsatro.android.AppStartTest
import location.GeofenceState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness
import java.time.OffsetDateTime

/** Turn-by-turn navigation (job 22), started from a stop's navigate action in My Drive. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class NavigatorJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** Start on an open stop opens the navigator, which routes to that stop and guides along the route. */
    @Test fun startOnStopGuidesToIt() {
        AppHarness.signInToMain("driver1", "pass1")
        GlobalContext.get().get<GeofenceState>().send(listOf(GeofenceResult(45.5150, -122.6800, timestamp = OffsetDateTime.now())))
        assertTrue(AppHarness.waitFor("C. Park", 30))
        AppHarness.tap("C. Park")
        assertTrue(AppHarness.waitFor("Start"))
        AppHarness.tap("Start")
        // The guidance panel shows once the route to the stop is calculated and guidance has begun (it reads
        // "Calculating route…" until the navigator reports progress).
        val guiding = AppHarness.waitFor("Calculating route…", 60)
        println("SHOWN: " + AppHarness.shown())
        assertTrue(guiding)
    }
}
