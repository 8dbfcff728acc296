package com.talsatro.android

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.talsatro.android.ui.route.RouteSelectorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

/** Choosing a route (RouteSelectorActivity), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class RouteSelectorJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }

        /** driver2 signs in and opens the route list from the dashboard's route card (its round arrow, left of its menu). */
        fun openSelectorAsDriver2(): RouteSelectorActivity {
            AppHarness.signInToMain("driver2", "pass2")
            assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Ben Cole", 20))
            AppHarness.tap("Dashboard")
            // Until the navigation's cross-fade (700 ms) ends, My Drive's bottom sheet still lies lowest.
            AppHarness.idle(20)
            val buttons = AppHarness.nodes().filter { node ->
                node.config.getOrNull(SemanticsProperties.Role) == Role.Button && node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && node.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty() &&
                    node.boundsInRoot.width > 0f
            }
            // The card's row lies lowest: its arrow, then its menu.
            val row = buttons.filter { it.boundsInRoot.top == buttons.maxOf { b -> b.boundsInRoot.top } }
            row.minBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
            val intent = AppHarness.nextStartedOf(RouteSelectorActivity::class.java)
            return Robolectric.buildActivity(RouteSelectorActivity::class.java, intent).setup().get()
        }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * A driver without a route opens the route list from the dashboard's route card (its round arrow,
     * left of the card's menu: DetailsPanel takes the route selection as its onOptimize), confirms R-52
     * (GET routes/?mini, POST routes/52/assign_driver/): the backend holds R-52 as his and the list
     * closes onto the main screen.
     */
    @Test fun driverWithoutRouteChoosesOne() {
        val selector = openSelectorAsDriver2()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("R-52 Eastside (Portland Depot)", 20))
        AppHarness.tap("R-52 Eastside (Portland Depot)")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Yes", 10))
        AppHarness.tap("Yes")
        repeat(200) { if (!selector.isFinishing) AppHarness.idle() }
        assertTrue(selector.isFinishing)
        val day = AppStartTest.backend.rows("route_days").first { it["route"] == 52L }
        assertEquals(22L, day["driver"])
    }
}
