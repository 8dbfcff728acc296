package app.admin

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.toSize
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

    /**
     * The overview's Map icon opens the drivers' map: the Google map shows once the drivers' camera bounds reach it.
     * Back on the expanded routes sheet collapses it (BottomSheetShowCoroutine) and the map stays.
     */
    @Test fun mapIconShowsTheDriversMap() {
        val admin = AdminRouteDetailJobTest.openOverviewAsManager()
        AppHarness.tap("Map")
        var shown = false
        repeat(300) { if (!shown) { shown = mapShown(); AppHarness.idle() } }
        assertTrue(AppHarness.shown().toString(), shown)
        // The overview (its app bar's Map icon) has left and the routes sheet peeks.
        assertTrue((1..100).any { AppHarness.idle(); "Map" !in AppHarness.shown() && AppHarness.nodes().any { SemanticsActions.Expand in it.config } })
        AppHarness.nodes().first { SemanticsActions.Expand in it.config }.config[SemanticsActions.Expand].action!!()
        assertTrue((1..50).any { AppHarness.idle(); AppHarness.nodes().any { SemanticsActions.Collapse in it.config } })
        // The sheet's content (its back handler) takes the settled state in the frames that follow.
        AppHarness.idle(3)
        admin.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHarness.shown().toString(), (1..50).any { AppHarness.idle(); AppHarness.nodes().any { SemanticsActions.Expand in it.config } } &&
            mapShown() && "Map" !in AppHarness.shown())
    }

    /** The map's routes sheet lists today's routes; a tap on one focuses it: the map and the sheet turn to that route's stops. */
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
        // The sheet lists R-51's stops (C. Park is its first) in place of the routes.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("C. Park", 30) && "R-52 Eastside" !in AppHarness.shown())
    }

    /** A sheet row's menu contacts its driver: "Contact driver" opens Ana Ruiz's conversation (AdminMessagingDriverScreen). */
    @Test fun routesSheetContactsARoutesDriver() {
        AdminRouteDetailJobTest.openOverviewAsManager()
        AppHarness.tap("Map")
        var shown = false
        repeat(300) { if (!shown) { shown = mapShown() && "Map" !in AppHarness.shown(); AppHarness.idle() } }
        assertTrue(AppHarness.shown().toString(), shown && AppHarness.waitFor("R-51 Downtown", 30))
        // The row's overflow button is the clickable without text inside the row that names R-51 Downtown
        // (placed by position: the collapsed sheet clips the rows' bounds).
        val nodes = AppHarness.nodes()
        val row = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "R-51 Downtown" } }
        val rowArea = Rect(row.positionInRoot, row.size.toSize())
        val more = nodes.first { n ->
            n.id != row.id && n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                rowArea.contains(Rect(n.positionInRoot, n.size.toSize()).center)
        }
        more.config[SemanticsActions.OnClick].action!!()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Contact driver", 30))
        AppHarness.tap("Contact driver")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Type a message", 30))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Welcome aboard. Check the new route notes.", 30))
    }
}
