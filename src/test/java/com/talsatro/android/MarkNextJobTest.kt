package com.talsatro.android

import com.talsatro.base.api.TalsaTroApiService
import kotlinx.coroutines.runBlocking
import app.map.state.GCLatLng
import app.mydrive.MyDriveViewModel
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness

/**
 * Reordering from My Drive. Priority zones: the map controls' speed dial shows the zones
 * button, which enters zoning from no zones (EnterZoningPressedCoroutine); zones drawn reach the route day. Mark next: the open stop's Edit on map puts the map in its edit mode
 * (EditStopMenu), whose options menu marks the stop as the next one (GET stops/{id}/mark_next/);
 * the backend then has it first among the open stops.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MarkNextJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    @Test fun stopMarkedNextFromMyDriveIsFirst() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("E. Sato", 30))
        AppHarness.tap("E. Sato")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Edit on map"))
        AppHarness.tap("Edit on map")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Stop options", 20))
        AppHarness.tap("Stop options")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Mark as next stop"))
        AppHarness.tap("Mark as next stop")
        val api = GlobalContext.get().get<TalsaTroApiService>()
        val order = { runBlocking { api.getAlriLio(61).stops.sortedBy { it.navigationSequence }.map { it.id } } }
        assertTrue(order().toString(), (1..100).any { AppHarness.idle(); order().first() == 104L })
        assertEquals(listOf(104L, 101L, 102L, 103L), order())
    }

    /**
     * The zones button enters zoning from no zones; a drag over the map, which no longer pans, draws a zone
     * (MapPointerHandler -> MapActionHandler -> onMarkerDragged); the zones button again ends zoning
     * (ZoningToggleAction) and sends the zones (HandleSendingZonesCoroutine): the backend's route day holds them.
     */
    @Test fun zonesDrawnOnTheMapReachTheRouteDay() {
        val activity = AppHarness.signInToMain("driver1", "pass1").get()
        assertTrue(AppHarness.waitFor("E. Sato", 30))
        val viewModel = viewModelsOf(activity.viewModelStore).filterIsInstance<MyDriveViewModel>().first()
        // A zone drawn before: entering zoning starts over.
        viewModel.zones.add(listOf(GCLatLng(45.51, -122.68), GCLatLng(45.52, -122.68), GCLatLng(45.52, -122.67)))
        viewModel.refreshZones()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Map controls"))
        AppHarness.tap("Map controls")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Priority zones"))
        AppHarness.tap("Priority zones")
        assertTrue((1..50).any { AppHarness.idle(); viewModel.zoning.value })
        assertEquals(emptyList<Any>(), viewModel.zonesState.value.zones)
        // The map stops panning and its drawing overlay is laid on it in the frames that follow.
        assertTrue((1..50).any { AppHarness.idle(); !viewModel.mapHandler.displayState.value.panEnabled })
        AppHarness.idle(3)
        // A sheet expanded over the whole map (the next stop opens on its own) is first brought down, as a driver would.
        AppHarness.nodes().firstOrNull { SemanticsActions.Collapse in it.config }?.let { it.config[SemanticsActions.Collapse].action?.invoke() }
        assertTrue((1..50).any { AppHarness.idle(); AppHarness.nodes().none { SemanticsActions.Collapse in it.config } })
        // A finger drawn over the map between the toolbar and the sheet (which the next stop, opened on its own, may
        // have expanded): MapNavHost's overlay gets the touches (the host's map has no projection: 0,0).
        val sheetTop = AppHarness.nodes().filter { SemanticsActions.ScrollBy in it.config && it.boundsInWindow.left == 0f && it.boundsInWindow.top > 56f }
            .minOfOrNull { it.boundsInWindow.top } ?: 1600f
        val y = minOf(400f, (56f + sheetTop) / 2)
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * i, action, 100f + 50 * i, y, 0))
            AppHarness.idle()
        }
        assertTrue("${viewModel.zonesState.value.zones} y=$y", (1..50).any { AppHarness.idle(); viewModel.zonesState.value.zones.size == 1 })
        if (!AppHarness.shown().contains("Priority zones")) AppHarness.tap("Map controls")
        AppHarness.tap("Priority zones")
        val api = GlobalContext.get().get<TalsaTroApiService>()
        val zones = { runBlocking { api.getAlriLio(61).priorityZones?.coordinates?.size } }
        assertTrue((1..100).any { AppHarness.idle(); zones() == 1 })
        assertTrue(!viewModel.zoning.value)
    }
}
