package app.manifest

import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

/** The manifest table (drawer, Manifest), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ManifestJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** The drawer's Manifest item opens the table: the chosen columns' headers over a row a stop. */
    @Test fun manifestShowsTheStops() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Manifest")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Recipient", 20))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Recipient")
        AppHarness.idle()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Ana Ruiz", 20))
    }
}
