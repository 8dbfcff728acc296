package app.admin

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.talsatro.android.AppStartTest
import org.junit.After
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppHarness

/** A route's stops transferred to another route from the manager's route details, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TransferStopsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** The route day a stop belongs to on the server. */
    private fun dayOf(stop: Long) = (AppStartTest.backend.rows("stops").first { (it["id"] as Number).toLong() == stop }["route_day_id"] as Number).toLong()

    /** The last clickable node that shows [text] (dialogs and overlays stand over the screen). */
    private fun tapLast(text: String) {
        AppHarness.nodes().last { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!()
        AppHarness.idle(2)
    }

    /** Select, Select all, Transfer, a route from the routes search, and its confirmation ("Transfer 4 stops to R-52 Eastside?") move R-51's stops to R-52's day. */
    @Test fun selectedStopsMoveToTheChosenRoute() {
        transferAllOfR51ToR52()
        assertTrue(AppHarness.shown().toString(), (1..100).any { AppHarness.idle(); (101L..104L).all { dayOf(it) == 62L } })
    }

    /**
     * In a manager's session: a transfer the backend could not take (503) is queued under the manager's driver id
     * and "sync_transfers" enqueued; once the backend answers, the worker sends it.
     */
    @Test fun transferQueuedOfflineIsSentByTheWorker() {
        AppStartTest.backend.failing += "POST routes/*/merge_stops"
        transferAllOfR51ToR52()
        val sync = { WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("sync_transfers").get().firstOrNull { !it.state.isFinished } }
        assertTrue((1..100).any { AppHarness.idle(); sync() != null })
        assertEquals(61L, dayOf(101))
        AppStartTest.backend.failing.clear()
        AppHarness.runWork(sync()!!.id)
        assertTrue((1..100).any { AppHarness.idle(); (101L..104L).all { dayOf(it) == 62L } })
    }

    private fun transferAllOfR51ToR52() {
        AdminRouteDetailJobTest.openOverviewAsManager()
        AppHarness.tap("R-51 Downtown")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("C. Park", 30))
        AppHarness.tap("Select")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Select all"))
        AppHarness.tap("Select all")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Deselect"))
        AppHarness.tap("Transfer")
        // The routes search lists each route with its terminal.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("R-52 Eastside (Portland Depot)", 30))
        tapLast("R-52 Eastside (Portland Depot)")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Transfer selected stops"))
        // The confirmation names how many stops go to which route.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Transfer 4 stops to R-52 Eastside?"))
        tapLast("Transfer")
    }
}
