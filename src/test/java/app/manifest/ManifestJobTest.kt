package app.manifest

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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

    /** Signs in with a location fix (sorting, filters and view settings need one, hasStops, as on a device), opens Manifest. */
    private fun openManifest() {
        AppHarness.signInToMain("driver1", "pass1")
        AppHarness.locate(45.5202, -122.6742)
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Manifest")
    }

    /**
     * The drawer's Manifest item opens the table: the chosen columns' headers over a row a stop, in the
     * route's order (Paper Co third, E. Sato fourth); the Recipient header sorts the rows by recipient.
     */
    @Test fun manifestShowsTheStops() {
        openManifest()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Recipient", 20))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Ana Ruiz", 20))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("E. Sato", 20))
        assertTrue(top("Paper Co") < top("E. Sato"))
        AppHarness.tap("Recipient")
        assertTrue(AppHarness.shown().toString(), (1..100).any { AppHarness.idle(); top("E. Sato") < top("Paper Co") })
    }

    private fun top(text: String): Float = AppHarness.nodes().first { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }.boundsInRoot.top

    /** View settings ticks the Notes column; a stop's Notes chip opens its address notes. */
    @Test fun notesColumnOpensTheStopsNotes() {
        openManifest()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("D. Lowe", 20))
        AppHarness.tap("More")
        AppHarness.tap("View settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Filter columns"))
        AppHarness.tap("Notes")
        AppHarness.tap("Apply")
        AppHarness.idle(5)
        // The header is a Notes node too; the row's chip is the last one.
        AppHarness.nodes().last { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Notes" } &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Leave at side door"))
    }

    /** The toolbar's Filter opens the stop filter; Pickups leaves the table the pick-up stop's row. */
    @Test fun filterLeavesThePickupsRow() {
        openManifest()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("D. Lowe", 20))
        AppHarness.tap("Filter")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Pickups"))
        AppHarness.tap("Pickups")
        val recipients = setOf("C. Park", "D. Lowe", "Paper Co", "E. Sato")
        assertTrue(AppHarness.shown().toString(),
            (1..100).any { AppHarness.idle(); AppHarness.shown().filter { it in recipients } == listOf("Paper Co") })
    }
}
