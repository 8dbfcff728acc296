package com.talsatro.android

import app.dao.GeofenceResult
import com.talsatro.base.api.TalsaTroApiService
import kotlinx.coroutines.runBlocking
import location.GeofenceState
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
import java.time.OffsetDateTime

/**
 * A stop edited on My Drive's map (job 14): Edit on map, the edit menu's Set to current location
 * moves the stop to the driver, and the sheet's stop editor saves it (PATCH stops/{id}/); the
 * backend then has the stop where the driver stands.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MapEditStopJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    @Test fun stopMovedToTheDriverOnTheMapIsSaved() {
        AppHarness.signInToMain("driver1", "pass1")
        GlobalContext.get().get<GeofenceState>().send(listOf(GeofenceResult(45.5150, -122.6800, timestamp = OffsetDateTime.now())))
        assertTrue(AppHarness.waitFor("E. Sato", 30))
        AppHarness.tap("E. Sato")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Edit on map"))
        AppHarness.tap("Edit on map")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Stop options", 20))
        AppHarness.tap("Stop options")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Set to current location"))
        AppHarness.tap("Set to current location")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Save", 20))
        AppHarness.tap("Save")
        val api = GlobalContext.get().get<TalsaTroApiService>()
        val stop = { runBlocking { api.getAlriLio(61).stops.first { it.id == 104L } } }
        assertTrue(stop().toString(), (1..100).any { AppHarness.idle(); Math.abs(stop().latitude - 45.5150) < 1e-6 && Math.abs(stop().longitude + 122.6800) < 1e-6 })
        // The edit mode ends: My Drive's list is back.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Search stops", 20))
    }
}
