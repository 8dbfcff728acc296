package app.inspection

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppHarness

/** A pre-trip inspection from the Inspections list, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DvirJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** Picks [option] on [point]'s row (a boolean point shows True and False beside its name). */
    private fun answer(point: String, option: String) {
        val y = AppHarness.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == point } }.boundsInRoot.center.y
        AppHarness.nodes().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == option }
        }.minBy { Math.abs(it.boundsInRoot.center.y - y) }.config[SemanticsActions.OnClick].action!!()
        AppHarness.idle(2)
    }

    /**
     * The list's open pre-trip inspection asks to create it; the inspection opens on the customer's checklist (customer-dvir/).
     * Lights working answered False (a warning point), signed and submitted: the main screen shows the warning.
     */
    @Test fun preTripChecklistFromTheListWarnsOfAFalseAnswer() {
        val main = AppHarness.signInToMain("driver1", "pass1").get()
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
        val activity = Robolectric.buildActivity(DVIRActivity::class.java, dvir).setup().get()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Tires and wheels OK", 30))
        answer("Tires and wheels OK", "True")
        answer("Lights working", "False")
        AppHarness.tap("Save")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Submit", 20))
        // A stroke across the signature pad, which lies between its title and its buttons.
        val top = AppHarness.nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Signature" } }.boundsInWindow.bottom
        val bottom = AppHarness.nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Submit" } }.boundsInWindow.top
        val y = (top + bottom) / 2
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * i, action, 100f + 100 * i, y + 20 * i, 0))
            AppHarness.idle()
        }
        AppHarness.tap("Submit")
        assertTrue((1..100).any { AppHarness.idle(); activity.isFinishing })
        shadowOf(main).receiveResult(dvir, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // The warning dialog (DvirResultLambda) names the point that warned.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Inspection passed", 20) && "Lights working" in AppHarness.shown())
    }
}
