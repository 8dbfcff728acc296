package app.manifest

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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

/** The manifest's Move: rows dragged by their handles into a new order, which is kept. */
@RunWith(RobolectricTestRunner::class)
class ManifestMoveJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** The table row of [recipient]: the lowest clickable node on screen whose texts include it (My Drive's taller row stays behind). */
    private fun row(recipient: String): SemanticsNode? = AppHarness.nodes().filter { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && n.boundsInWindow.height > 0 &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == recipient }
    }.minByOrNull { it.boundsInWindow.height }

    /** The colour of the row's own background (ManifestRowModifier), or null when it has none. */
    private fun background(recipient: String): Long? = row(recipient)?.layoutInfo?.getModifierInfo()
        ?.map { it.modifier }?.firstOrNull { it.javaClass.simpleName == "BackgroundElement" }
        ?.let { m -> m.javaClass.getDeclaredField("color").apply { isAccessible = true }.getLong(m) }

    /** Drags [recipient]'s row by its handle (the row's leading cell) [rows] rows down. */
    private fun drag(view: View, recipient: String, rows: Float) {
        val bounds = row(recipient)!!.boundsInWindow
        val density = view.resources.displayMetrics.density
        val x = bounds.left + 20 * density
        val y = bounds.center.y
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            AppHarness.idle()
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, bounds.height * rows * step / 10)
        send(MotionEvent.ACTION_UP, bounds.height * rows)
    }

    /** C. Park dragged below D. Lowe: both moved rows are marked; kept, D. Lowe is the first stop. */
    @Test fun draggedRowsAreMarkedAndTheOrderIsKept() {
        val main = AppHarness.signInToMain("driver1", "pass1")
        // Move needs a location fix (hasStops), as on a device.
        AppHarness.locate(45.5202, -122.6742)
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Manifest")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("D. Lowe", 20))
        AppHarness.tap("Move")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Edit manifest"))
        AppHarness.idle(2)
        drag(main.get().window.decorView, "C. Park", 1.6f)
        val marked = Color(main.get().getColor(app.R.color.gray_300)).value.toLong()
        assertTrue((1..50).any { AppHarness.idle(); background("C. Park") == marked && background("D. Lowe") == marked })
        assertTrue(background("Paper Co") != marked)
        // Back in edit mode asks whether to keep the moved stops.
        main.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Confirm"))
        AppHarness.tap("Confirm")
        assertTrue((1..50).any {
            AppHarness.idle()
            val lowe = row("D. Lowe")
            val park = row("C. Park")
            lowe != null && park != null && background("C. Park") != marked &&
                lowe.boundsInWindow.top < park.boundsInWindow.top &&
                // The kept order is the stops' new sequence (the Seq column).
                lowe.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "1"
        })
    }
}
