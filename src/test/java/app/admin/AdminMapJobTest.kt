package app.admin

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.MapView
import com.talsatro.android.AppStartTest
import app.maps2.ModeCallback
import app.maps2.RouteStateManager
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

/** The map of all drivers (manager_map, ManagerMapViewModel), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AdminMapJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    private fun mapViews(view: View): List<MapView> = when (view) {
        is MapView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { mapViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun mapShown(): Boolean {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return roots.filterIsInstance<View>().any { mapViews(it).isNotEmpty() }
    }

    /** The overview's Map icon opens the drivers' map: the Google map shows once the drivers' camera bounds reach it. */
    @Test fun mapIconShowsTheDriversMap() {
        AdminRouteDetailJobTest.openOverviewAsManager()
        AppHarness.tap("Map")
        var shown = false
        repeat(300) { if (!shown) { shown = mapShown(); AppHarness.idle() } }
        assertTrue(AppHarness.shown().toString(), shown)
    }

    /** The map's routes sheet lists today's routes; a tap on one focuses it: the map turns to that route's stops. */
    @Test fun routesSheetFocusesARoute() {
        AdminRouteDetailJobTest.openOverviewAsManager()
        AppHarness.tap("Map")
        // The overview (its app bar's Map icon) has left: the route rows shown are the sheet's.
        var shown = false
        repeat(300) { if (!shown) { shown = mapShown() && "Map" !in AppHarness.shown(); AppHarness.idle() } }
        assertTrue(AppHarness.shown().toString(), shown && AppHarness.waitFor("R-51 Downtown", 30))
        AppHarness.tap("R-51 Downtown")
        val routes = GlobalContext.get().get<RouteStateManager>()
        var focused = false
        repeat(300) { if (!focused) { focused = routes.mode.value == ModeCallback.ROUTE && routes.focusedStops.isNotEmpty(); AppHarness.idle() } }
        assertTrue(routes.activeRouteState.value.toString(), focused && mapShown() && "Map" !in AppHarness.shown())
    }
}
