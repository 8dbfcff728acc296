/*
 * Drives the manager's screens under Robolectric to unassign route R-51's driver and then assign
 * her again, checking the shown text through AppHarness after each tap and the backend's
 * route_days row after each confirmation. The backend is reached once per class before any test,
 * while the harness is prepared before and stopped after each test. The steps must run in this
 * order, because each menu item and dialog only appears once the screen before it has loaded.
 */
package app.admin

import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness

/** The manager clears a route's driver and assigns one from the route details' more menu (clear_driver, assign_driver). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AdminAssignDriverJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * Reads the driver column of R-51's route_days row; first throws if no row has route 51, and
     * toLong matches whatever numeric type is stored.
     */
    private fun driverOfR51(): Any? = AppStartTest.backend.rows("route_days").first { (it["route"] as Number).toLong() == 51L }["driver"]

    /** R-51 Downtown loses Ana Ruiz, then gets her back through the drivers search; the details follow the server. */
    @Test fun unassignThenAssignADriver() {
        AdminRouteDetailJobTest.openOverviewAsManager()
        AppHarness.tap("R-51 Downtown")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Ana Ruiz", 30))

        AppHarness.tap("More")
        AppHarness.tap("Unassign Driver")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Unassign Ana Ruiz from R-51 Downtown?", 10))
        AppHarness.tap("Yes")
        // "None" is the details' driver field once the unassignment is shown.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("None", 30))
        assertEquals(null, driverOfR51())

        AppHarness.tap("More")
        AppHarness.tap("Assign Driver")
        // Ben Cole's row shows that the drivers search has loaded before Ana Ruiz is tapped.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Ben Cole", 30))
        AppHarness.tap("Ana Ruiz")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Assign Ana Ruiz to R-51 Downtown?", 10))
        AppHarness.tap("Yes")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Ana Ruiz", 30))
        // 21 is Ana Ruiz's driver id on the server.
        assertEquals(21L, (driverOfR51() as Number).toLong())
    }
}
