package app.timecard

import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness
import java.time.OffsetDateTime

/** The time card (drawer, Time cards) of a driver on a worked shift, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
// The break row is the grid's third item: a taller screen composes it.
@Config(qualifiers = "w400dp-h1600dp")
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

    /**
     * The shift that sign-in started ends on the backend with Clock out, and the card offers Clock in. Clocked
     * out, Start driving is refused with its reason and sends nothing.
     */
    @Test fun clockOutEndsTheWorkedShift() {
        openTimeCard()
        assertTrue(openShifts().isNotEmpty())
        AppHarness.tap("Clock out")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Clock in", 20))
        assertTrue(openShifts().isEmpty())
        AppHarness.tap("Start driving")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Driving is not active", 20))
        assertTrue(AppStartTest.backend.rows("timecards").none { it["driver"] == 21L && it["entry_type"] == "DR" })
    }

    /**
     * A confirmed 15 minute break is saved on the open shift and its countdown shows; Clock out inside it is
     * refused with its reason. End break ends it on the backend, and then Clock out ends the shift. driver2 takes it.
     */
    @Test fun breakIsSavedAndEndedOnTheOpenShift() {
        AppHarness.signInToMain("driver2", "pass2")
        assertTrue(AppHarness.waitFor("Time cards", 20))
        AppHarness.tap("Time cards")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Clock out", 20) || AppHarness.waitFor("Clock in"))
        if ("Clock in" in AppHarness.shown()) AppHarness.tap("Clock in")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Clock out", 20))
        val shift = AppStartTest.backend.rows("worked_shifts").single { it["driver"] == 22L && it["end"] == null }["id"]
        // A break starts on a whole second: one taken in the shift's first second (sign-in clocks in) would start before it.
        Thread.sleep(1000)
        AppHarness.tap("15 minute break")
        assertTrue(AppHarness.waitFor("Take a break of 15 minutes?"))
        AppHarness.tap("Take break")
        assertTrue("${AppHarness.shown()} ${AppStartTest.backend.rows("worked_shifts")}", AppHarness.waitFor("End break", 20))
        assertTrue(AppStartTest.backend.rows("worked_shift_breaks").any { it["worked_shift"] == shift })
        AppHarness.tap("Clock out")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Cannot end shift during a break.", 20))
        AppHarness.tap("OK")
        AppHarness.tap("End break")
        // The countdown stops, and the break has ended on the backend.
        val counting = { AppHarness.shown().any { Regex("\\d+:\\d\\d").matches(it) } }
        repeat(200) { if (counting()) AppHarness.idle() }
        assertTrue(AppHarness.shown().toString(), !counting())
        val end = AppStartTest.backend.rows("worked_shift_breaks").single { it["worked_shift"] == shift }["end"] as String
        assertTrue(end, OffsetDateTime.parse(end).isBefore(OffsetDateTime.now()))
        AppHarness.tap("Clock out")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Clock in", 20))
        assertTrue(AppStartTest.backend.rows("worked_shifts").none { it["driver"] == 22L && it["end"] == null })
    }

    /** Under the clock strategy (driver4's customer has no worked shifts): End break ends the driver-timecard break. */
    @Test fun clockStrategyBreakEndsOnTheBackend() {
        AppHarness.signInToMain("driver4", "pass4")
        assertTrue(AppHarness.waitFor("Time cards", 20))
        AppHarness.tap("Time cards")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Clock out", 20))
        AppHarness.tap("15 minute break")
        assertTrue(AppHarness.waitFor("Take a break of 15 minutes?"))
        AppHarness.tap("Take break")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("End break", 20))
        AppHarness.tap("End break")
        val breaks = { AppStartTest.backend.rows("timecards").filter { it["driver"] == 24L && it["entry_type"] == "BR" } }
        val ended = { breaks().singleOrNull()?.let { OffsetDateTime.parse(it["end"] as String).isBefore(OffsetDateTime.now()) } == true }
        repeat(100) { if (!ended()) AppHarness.idle() }
        assertTrue(breaks().toString(), ended())
    }

    /** Start driving opens drive time on the backend; Stop driving closes it. */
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
