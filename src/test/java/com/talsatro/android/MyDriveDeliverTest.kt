package com.talsatro.android

import app.dao.GeofenceResult
import app.mydrive.StopSelectionManager
import com.talsatro.android.ui.pod.PODActivity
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
import testing.AppHarness
import java.time.OffsetDateTime

/** My Drive after a driver's login, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class MyDriveDeliverTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** The route day's stops list; a stop opened and marked delivered there reads back delivered from the backend. */
    @Test fun stopMarkedDeliveredReadsBackDelivered() {
        AppHarness.signInToMain("driver1", "pass1")
        val koin = GlobalContext.get()
        // The device's location provider reports the driver at the first stop (the delivery radius check).
        koin.get<GeofenceState>().send(listOf(GeofenceResult(45.5202, -122.6742, timestamp = OffsetDateTime.now())))
        assertTrue(AppHarness.waitFor("C. Park", 30))
        AppHarness.tap("C. Park")
        assertTrue(AppHarness.waitFor("Delivered"))
        AppHarness.tap("Delivered")
        val api = koin.get<TalsaTroApiService>()
        assertTrue((1..100).any {
            AppHarness.idle()
            runBlocking { api.getAlriLio(61).stops.first { it.id == 101L }.delivered } != null
        })
    }

    /** The open stop's chips (RouteActionsContent): once the stop is delivered, its Change status opens proof of delivery for it. */
    @Test fun deliveredStopsChangeStatusOpensProofOfDelivery() {
        AppHarness.signInToMain("driver1", "pass1")
        GlobalContext.get().get<GeofenceState>().send(listOf(GeofenceResult(45.5202, -122.6742, timestamp = OffsetDateTime.now())))
        assertTrue(AppHarness.waitFor("C. Park", 30))
        AppHarness.tap("C. Park")
        assertTrue(AppHarness.waitFor("Start"))
        assertTrue(AppHarness.shown().toString(), "Change status" !in AppHarness.shown())
        AppHarness.tap("Delivered")
        // Delivering opens the next stop; the delivered one is opened again.
        assertTrue(AppHarness.waitFor("D. Lowe", 30))
        repeat(30) { if (!AppHarness.waitFor("Change status", 1)) AppHarness.tap("C. Park") }
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Change status", 30))
        AppHarness.tap("Change status")
        AppHarness.nextStartedOf(PODActivity::class.java)
        assertTrue(GlobalContext.get().get<StopSelectionManager>().getCurrentSelectionId() == 101L)
    }
}
