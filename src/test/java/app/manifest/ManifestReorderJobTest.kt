package app.manifest

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dao.GeofenceResult
import com.talsatro.android.AppStartTest
import location.GeofenceState
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Job 15, the manual sequence: the manifest's Move mode, a row dragged to the top, saved on leaving. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ManifestReorderJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    private fun seqOf(stop: Long) = AppStartTest.backend.rows("stops").first { (it["id"] as Number).toLong() == stop }
        .let { (it["nav_seq"] as Number).toInt() to it["nav_seq_manual"] }

    @Test fun draggedStopIsSavedFirst() {
        val main = AppHarness.signInToMain("driver1", "pass1")
        // Move needs a location fix (hasStops), as on a device.
        GlobalContext.get().get<GeofenceState>().send(listOf(GeofenceResult(45.5202, -122.6742, timestamp = OffsetDateTime.now())))
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Manifest")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("E. Sato", 20))
        if (AppHarness.shown().none { it == "Move" }) AppHarness.tap("More")
        AppHarness.tap("Move")
        AppHarness.idle(5)
        // Drag E. Sato (4th) by its row's leading handle up above C. Park (1st).
        val view = main.get().window.decorView
        val density = view.resources.displayMetrics.density
        fun rowY(name: String) = AppHarness.nodes().first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name }
        }.boundsInWindow.center.y
        val x = 20f * density
        val from = rowY("E. Sato")
        val to = rowY("C. Park") - 20f * density
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, at: Long) {
            val ev = MotionEvent.obtain(t, at, action, x, y, 0)
            view.dispatchTouchEvent(ev)
            ev.recycle()
            AppHarness.idle()
        }
        send(MotionEvent.ACTION_DOWN, from, t)
        (1..20).forEach { i -> send(MotionEvent.ACTION_MOVE, from + (to - from) * i / 20, t + 20L * i) }
        send(MotionEvent.ACTION_UP, to, t + 500)
        AppHarness.idle(5)
        // Leaving edit mode with a moved stop asks first; confirming saves the new order.
        main.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Stop editing?"))
        AppHarness.tap("Confirm")
        val saved = (1..200).any { AppHarness.idle(); seqOf(104).first == 1 }
        assertTrue(AppStartTest.backend.rows("stops").toString(), saved)
        assertEquals(1 to true, seqOf(104))
        assertEquals(2, seqOf(101).first)
    }
}
