package app.admin

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.MapView
import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
}
