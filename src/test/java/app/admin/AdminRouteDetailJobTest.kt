package app.admin

import com.talsatro.android.AppStartTest
import com.talsatro.android.RouteActivity
import com.talsatro.ui.admin.AdminActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness

/** The manager's overview -> a route -> its stops (AdminRouteDetailViewModel), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
// The overview's four fixed rows fill the default 470dp screen; the route rows are lazy, so a tall screen composes them.
@Config(qualifiers = "w400dp-h1600dp")
class AdminRouteDetailJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }

        /** The manager signs in, chooses Manager, and the admin screen's overview (the activity returned) lists today's routes. */
        fun openOverviewAsManager(): AdminActivity {
            val login = AppHarness.signIn("manager", "pass3")
            assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Sign in as", 30))
            AppHarness.tap("Manager")
            var next = AppHarness.nextStarted(login, 60)
            if (next.component?.className == RouteActivity::class.java.name) {
                next = AppHarness.nextStarted(Robolectric.buildActivity(RouteActivity::class.java, next).setup().get())
            }
            val admin = Robolectric.buildActivity(AdminActivity::class.java, next).setup().get()
            assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("R-51 Downtown", 30))
            return admin
        }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** The overview shows each route's progress from route-day-decimal-stats (one of R-51's four stops delivered, two of its four packages). */
    @Test fun overviewShowsRouteProgress() {
        testing.DriverDay.call("driver1", "pass1", "stops/101/", """{"delivered":"${java.time.OffsetDateTime.now()}"}""", "PATCH")
        openOverviewAsManager()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("1/4", 30) && AppHarness.waitFor("2/4", 5))
    }

    /** A manager opens R-51 Downtown from the overview and sees its stops. */
    @Test fun routeRowOpensItsStops() {
        openOverviewAsManager()
        AppHarness.tap("R-51 Downtown")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("C. Park", 30))
    }
}
