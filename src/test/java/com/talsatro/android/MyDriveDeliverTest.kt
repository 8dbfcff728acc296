package com.talsatro.android

import app.mydrive.StopSelectionManager
import app.navigation.ui.MyNavigatorViewModel
import app.ui.compose2.TerminalStopDisplay
import com.talsatro.android.ui.pod.PODActivity
import com.talsatro.base.api.TalsaTroApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness
import testing.DriverDay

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
        AppHarness.locate(45.5202, -122.6742)
        assertTrue(AppHarness.waitFor("C. Park", 30))
        AppHarness.tap("C. Park")
        assertTrue(AppHarness.waitFor("Delivered"))
        AppHarness.awaitMyDrive()
        AppHarness.tap("Delivered")
        val api = koin.get<TalsaTroApiService>()
        val delivered = (1..100).any {
            AppHarness.idle()
            runBlocking { api.getAlriLio(61).stops.first { it.id == 101L }.delivered } != null
        }
        assertTrue(AppHarness.shown().toString(), delivered)
    }

    /** The open stop's chips (RouteActionsContent): once the stop is delivered, its Change status opens proof of delivery for it. */
    @Test fun deliveredStopsChangeStatusOpensProofOfDelivery() {
        AppHarness.signInToMain("driver1", "pass1")
        AppHarness.locate(45.5202, -122.6742)
        assertTrue(AppHarness.waitFor("C. Park", 30))
        AppHarness.tap("C. Park")
        assertTrue(AppHarness.waitFor("Start"))
        assertTrue(AppHarness.shown().toString(), "Change status" !in AppHarness.shown())
        AppHarness.awaitMyDrive()
        AppHarness.tap("Delivered")
        // Delivering opens the next stop; the delivered one is opened again.
        assertTrue(AppHarness.waitFor("D. Lowe", 30))
        repeat(30) { if (!AppHarness.waitFor("Change status", 1)) AppHarness.tap("C. Park") }
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Change status", 30))
        AppHarness.tap("Change status")
        AppHarness.nextStartedOf(PODActivity::class.java)
        assertTrue(GlobalContext.get().get<StopSelectionManager>().getCurrentSelectionId() == 101L)
    }

    /**
     * The route day's last stop delivered in My Drive: it asks whether to navigate to the terminal (NavigateToTerminalCheck);
     * OK (DialogLambda kind 3) makes the terminal the selected item and the navigator's destination. A later My Drive asks no more.
     */
    @Config(qualifiers = "w400dp-h1600dp")
    @Test fun lastStopDoneAsksOnceToNavigateToTerminal() {
        // The first three stops were done earlier in the day.
        (101..103).forEach { DriverDay.call("driver1", "pass1", "stops/$it/mark_delivered/", "{}") }
        val main = AppHarness.signInToMain("driver1", "pass1")
        val koin = GlobalContext.get()
        AppHarness.locate(45.5301, -122.6702)
        assertTrue(AppHarness.waitFor("E. Sato", 30))
        assertTrue("Navigate to the terminal?" !in AppHarness.shown())
        AppHarness.tap("E. Sato")
        assertTrue(AppHarness.waitFor("Delivered"))
        AppHarness.awaitMyDrive()
        AppHarness.tap("Delivered")
        assertTrue(AppHarness.waitFor("Navigate to the terminal?", 30))
        AppHarness.tap("OK")
        assertEquals(-1000L, koin.get<StopSelectionManager>().getCurrentSelectionId())
        val destination = (1..100).firstNotNullOfOrNull { AppHarness.idle()
            viewModelsOf(main.get().viewModelStore).filterIsInstance<MyNavigatorViewModel>().firstOrNull()?.destination?.value }
        assertEquals("Portland Depot", (destination!!.mapDisplayables.first() as TerminalStopDisplay).terminalName)
        main.pause().stop().destroy()
        Robolectric.buildActivity(MainActivity::class.java, main.get().intent).setup()
        assertTrue(AppHarness.waitFor("E. Sato", 30))
        AppHarness.idle(20)
        assertTrue("Navigate to the terminal?" !in AppHarness.shown())
    }
}
