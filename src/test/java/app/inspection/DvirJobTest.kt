package app.inspection

import com.talsatro.android.AppStartTest
import com.talsatro.ui.dvir.DVIRActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppHarness

/** Job 48/49: a pre-trip inspection from the Inspections list, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DvirJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** The list's open pre-trip inspection asks to create it; the inspection opens on the customer's checklist (customer-dvir/). */
    @Test fun inspectionsListOpensThePreTripChecklist() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        val pre = RuntimeEnvironment.getApplication().getString(com.talsatro.android.R.string.inspection_type_pre)
        assertTrue(AppHarness.shown().toString(), AppHarness.tapUntil("Inspections", pre))
        // Each row names the vehicle inspection; none reads a result it has not got.
        assertTrue(AppHarness.shown().toString(), "Vehicle inspection" in AppHarness.shown() && "Passed" !in AppHarness.shown())
        AppHarness.tap(pre)
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Create inspection", 10))
        AppHarness.tap("Create inspection")
        val dvir = AppHarness.nextStartedOf(DVIRActivity::class.java)
        assertEquals("PRE", dvir.getStringExtra("dvir_type_extra"))
        Robolectric.buildActivity(DVIRActivity::class.java, dvir).setup()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Tires and wheels OK", 30))
    }
}
