package com.talsatro.android

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.manager.RemoteConfigManager2
import app.manager.reload
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Point2D
import com.here.sdk.mapview.MapCamera
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppHarness

/** My Drive's map with the HERE config's "use_here_map" flag on (job 21). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class HereMyDriveMapJobTest {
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

    @Suppress("UNCHECKED_CAST")
    private fun markers(mapView: MapView): List<MapMarker> =
        MapScene::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(mapView.mapScene) as List<MapMarker>

    /**
     * The override of the HERE config (Remote config settings) turns My Drive's map into the HERE map with a marker
     * per stop; a tap on a stop's marker opens that stop.
     */
    @Test fun hereMapShowsTheRouteDaysStopsAndATapOpensOne() {
        val main = AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("C. Park", 30))
        // What the Remote config settings screen stores for its "use HERE map" switch, then its reload.
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("rc_allow_override", true).putString("rc_here_config", """{"use_here_map":true}""").commit()
        runBlocking { GlobalContext.get().get<RemoteConfigManager2>().reload() }
        val decor = main.get().window.decorView
        val shown = (1..200).any {
            AppHarness.idle()
            mapViews(decor).any { map -> markers(map).any { Math.abs(it.coordinates.latitude - 45.5202) < 1e-6 && Math.abs(it.coordinates.longitude + 122.6742) < 1e-6 } }
        }
        assertTrue(shown)
        // E. Sato's marker (stop 104, never the next stop of the route day) tapped where the map's camera shows it.
        assertFalse(AppHarness.shown().contains("#4"))
        val map = mapViews(decor).first()
        val marker = markers(map).first { Math.abs(it.coordinates.latitude - 45.5301) < 1e-6 && Math.abs(it.coordinates.longitude + 122.6702) < 1e-6 }
        val point = MapCamera::class.java.getDeclaredMethod("geoToView", GeoCoordinates::class.java)
            .apply { isAccessible = true }.invoke(map.camera, marker.coordinates) as Point2D
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (point.x - 1).toFloat(), (point.y - 1).toFloat(), 0))
        // The opened stop shows its details (sequence tag first) under its row.
        assertTrue(AppHarness.waitFor("#4", 30))
    }
}
