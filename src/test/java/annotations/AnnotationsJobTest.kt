package annotations

import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

/** The map annotations (drawer, Annotations), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AnnotationsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** The drawer's Annotations item opens the annotations screen, whose sheet lists the customer's annotations. */
    @Test fun annotationsListTheCustomersAnnotations() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Annotations")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Search Markers", 20))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Gate code 4411 at the dock", 20))
    }
}
