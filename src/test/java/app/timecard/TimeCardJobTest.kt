package app.timecard

import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

/** The time card (drawer, Time cards) of a driver on a worked shift, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class TimeCardJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    private fun openTimeCard() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Time cards")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Clock out", 20))
    }

    private fun openShifts() = AppStartTest.backend.rows("worked_shifts").filter { it["driver"] == 21L && it["end"] == null }

    /** Job 30: the shift that sign-in started ends on the backend with Clock out, and the card offers Clock in. */
    @Test fun clockOutEndsTheWorkedShift() {
        openTimeCard()
        assertTrue(openShifts().isNotEmpty())
        AppHarness.tap("Clock out")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Clock in", 20))
        assertTrue(openShifts().isEmpty())
    }

    /** Job 31: a confirmed 15 minute break is saved on the open shift and its countdown shows. */
    @Test fun breakIsSavedOnTheOpenShift() {
        openTimeCard()
        val shift = openShifts().single()["id"]
        AppHarness.tap("15 minute break")
        assertTrue(AppHarness.waitFor("Take a break of 15 minutes?"))
        AppHarness.tap("Take break")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("End break", 20))
        assertTrue(AppStartTest.backend.rows("worked_shift_breaks").any { it["worked_shift"] == shift })
        // Ending it early closes the break, so the shift can end again.
        AppHarness.tap("End break")
        repeat(100) { if ("End break" in AppHarness.shown()) AppHarness.idle() }
        assertTrue(AppHarness.shown().toString(), "End break" !in AppHarness.shown())
    }

    /** Job 32: Start driving opens drive time on the backend; Stop driving closes it. */
    @Test fun startDrivingOpensDriveTime() {
        openTimeCard()
        AppHarness.tap("Start driving")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Stop driving", 20))
        val driving = { AppStartTest.backend.rows("timecards").any { it["driver"] == 21L && it["entry_type"] == "DR" && it["end"] == null } }
        assertTrue(driving())
        AppHarness.tap("Stop driving")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Start driving", 20))
        assertTrue(!driving())
    }
}
