package app.manifest

import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.runner.RunWith
import app.dao.GeofenceResult
import location.GeofenceState
import org.koin.core.context.GlobalContext
import java.time.OffsetDateTime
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

    /**
     * Column choice and a cell's detail: View settings ticks the Notes column, and the Notes chip of
     * the stop that has notes opens them in a dialog.
     */
    @Test fun chosenNotesColumnOpensTheStopsNotes() {
        AppHarness.signInToMain("driver1", "pass1")
        // The view model acts on its stops once the device's location provider has reported a position.
        GlobalContext.get().get<GeofenceState>().send(listOf(GeofenceResult(45.5202, -122.6742, timestamp = OffsetDateTime.now())))
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Manifest")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Recipient", 20))
        if (!AppHarness.shown().contains("View settings")) AppHarness.tap("More")
        AppHarness.tap("View settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Filter columns", 10))
        AppHarness.tap("Notes")
        AppHarness.tap("Confirm")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Notes", 10))
        // The header's Notes sorts; the row's Notes chip is the last clickable one.
        AppHarness.nodes().last { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Notes" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        AppHarness.idle(2)
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Leave at side door", 10))
    }
}
