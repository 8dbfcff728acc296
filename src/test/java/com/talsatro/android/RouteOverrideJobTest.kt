package com.talsatro.android

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

/**
 * Choosing a route another driver holds (RouteSelectorActivity), against the backend replacement
 * (back to its seed before each test, so the route's change of hands stays in this test).
 */
@RunWith(RobolectricTestRunner::class)
class RouteOverrideJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * driver2 confirms R-51, which driver1 holds: the backend answers 428, the app asks whether to
     * override (the customer's mode is driver_override), and Override route sends the assignment again
     * with override_route_driver=true: the backend holds R-51 as driver2's and the list closes.
     */
    @Test fun driverOverridesARouteHeldByAnother() {
        assertEquals(21L, AppStartTest.backend.rows("route_days").first { it["route"] == 51L }["driver"])
        val selector = RouteSelectorJobTest.openSelectorAsDriver2()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("R-51 Downtown (Portland Depot)", 20))
        AppHarness.tap("R-51 Downtown (Portland Depot)")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Yes", 10))
        AppHarness.tap("Yes")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("This route is assigned to another driver. Override?", 20))
        assertTrue(!selector.isFinishing)
        AppHarness.tap("Override route")
        repeat(200) { if (!selector.isFinishing) AppHarness.idle() }
        assertTrue(selector.isFinishing)
        assertEquals(22L, AppStartTest.backend.rows("route_days").first { it["route"] == 51L }["driver"])
    }
}
