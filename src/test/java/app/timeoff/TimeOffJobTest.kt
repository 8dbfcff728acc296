package app.timeoff

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.talsatro.android.AppStartTest
import com.talsatro.android.ui.schedule.timeoffrequest.TimeOffRequestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

/** Time off (drawer, Schedule, Time off): the driver's requests, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class TimeOffJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** The seeded pending request is listed; expanded, its delete asks to confirm and cancels it on the backend. */
    @Test fun pendingRequestIsCancelled() {
        openTimeOff()
        AppHarness.tap("PENDING")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Dentist visit", 20))
        AppHarness.tap("Delete")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Cancel this time off request?", 20))
        AppHarness.tap("Confirm")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("CANCELLED", 20))
    }

    /** Signs in as driver1 and opens drawer, Schedule, Time off, where the seeded pending request shows. */
    private fun openTimeOff() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        assertTrue(AppHarness.shown().toString(), AppHarness.tapUntil("Schedule", "Time off"))
        AppHarness.tap("Time off")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("PENDING", 20))
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The list's add button opens the request form; two days picked in the date range picker are sent as all-day entries. */
    @Test fun requestForTwoDaysIsSent() {
        openTimeOff()
        val before = AppStartTest.backend.rows("time_off_requests").size
        AppHarness.tap("Request time off")
        val intent = AppHarness.nextStartedOf(TimeOffRequestActivity::class.java)
        val form = Robolectric.buildActivity(TimeOffRequestActivity::class.java, intent).setup().get()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Pick dates", 20))
        AppHarness.tap("Pick dates")
        AppHarness.idle(5)
        val picker = form.supportFragmentManager.findFragmentByTag("Date Range Picker") as DialogFragment
        val window = picker.requireDialog().window!!.decorView
        // The 10th and 11th of the month the picker shows.
        val month = views(window).filterIsInstance<GridView>().first { grid -> views(grid).any { (it as? TextView)?.text == "10" } }
        for (day in listOf("10", "11")) {
            val cell = views(month).first { (it as? TextView)?.text == day }
            val position = month.getPositionForView(cell)
            month.performItemClick(cell, position, month.getItemIdAtPosition(position))
            AppHarness.idle()
        }
        window.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        AppHarness.idle(5)
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("All day", 20))
        // The top bar's save button (an icon without a label).
        val formNodes = views(form.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        val save = formNodes.filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
        }.minBy { it.boundsInRoot.top * 10000 - it.boundsInRoot.right }
        save.config[SemanticsActions.OnClick].action!!()
        repeat(100) { if (AppStartTest.backend.rows("time_off_requests").size == before) AppHarness.idle() }
        val request = AppStartTest.backend.rows("time_off_requests").last()
        assertEquals(before + 1, AppStartTest.backend.rows("time_off_requests").size)
        assertEquals(2, AppStartTest.backend.rows("timecards").count { it["driver_time_off_request"] == request["id"] })
        repeat(100) { if (!form.isFinishing) AppHarness.idle() }
        assertTrue(form.isFinishing)
        // The list's card for it runs from the first day to the last.
        val range = Regex("\\w+ 10, \\d+ - \\w+ 11, \\d+")
        repeat(100) { if (AppHarness.shown().none { range.matches(it) }) AppHarness.idle() }
        assertTrue(AppHarness.shown().toString(), AppHarness.shown().any { range.matches(it) })
    }
}
