package app.manifest

import com.talsatro.android.AppStartTest
import com.talsatro.android.ui.manifest.ManifestScannerActivity
import com.talsatro.base.scanner.PDF417Scan
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

/** The manifest's Scan action, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ManifestScanJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * Scan opens the manifest scanner; a shipping label's PDF417 code (as the camera's analyser hands it on) shows
     * on the stop sheet with its tracking number and address; Quick add adds it to the route day as a stop.
     */
    @Test fun scanShowsTheLabelOnTheStopSheet() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Manifest")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Scan", 20))
        AppHarness.tap("Scan")
        val intent = AppHarness.nextStartedOf(ManifestScannerActivity::class.java)
        val scanner = Robolectric.buildActivity(ManifestScannerActivity::class.java, intent).setup().get()
        AppHarness.idle(5)
        val gs = "\u001d"
        val label = listOf("[)>", "01", "97204", "840", "FDE", "771234567890", "FDEG", "2LB", "77 SE Main St", "Portland", "OR", "F. Ito").joinToString(gs)
        scanner.onCameraScan(PDF417Scan(label.toByteArray(), label, 2048))
        AppHarness.idle(10)
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("F. Ito\n77 SE Main St\nPortland, OR 97204"))
        assertTrue(AppHarness.shown().contains("Tracking ID: 771234567890"))
        AppHarness.tap("Quick add")
        val added = (1..200).any { AppHarness.idle(); AppStartTest.backend.rows("stops").any { "F. Ito" in it.values } }
        assertTrue(added)
    }
}
