package com.talsatro.android

import android.view.MotionEvent
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Point2D
import com.here.sdk.mapview.MapCamera
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness
import testing.HereMaps.mapViews
import testing.HereMaps.markers
import testing.HereMaps

/** My Drive's map with the HERE config's "use_here_map" flag on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class HereMyDriveMapJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()


    /**
     * The override of the HERE config (Remote config settings) turns My Drive's map into the HERE map with a marker
     * per stop; a tap on a stop's marker opens that stop.
     */
    @Test fun hereMapShowsTheRouteDaysStopsAndATapOpensOne() {
        val main = AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("C. Park", 30))
        HereMaps.useHereMap()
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
