package shift

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.talsatro.android.AppStartTest
import com.talsatro.android.PermissionExplanationActivity
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import app.managers.RequiredTaskManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.context.GlobalContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import testing.DriverDay
import java.time.OffsetDateTime
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit

/** The worked-shift review and the schedule of a signed-in driver, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ShiftJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    private val http = OkHttpClient()

    /** A call to the backend as the customer's manager would make it from the web. */
    private fun asManager(path: String, body: String): String {
        val json = "application/json".toMediaType()
        val login = http.newCall(Request.Builder().url(AppStartTest.backend.baseUrl + "token-auth/")
            .post("""{"username":"manager","password":"pass3"}""".toRequestBody(json)).build()).execute().body!!.string()
        val token = Regex("\"token\":\"(\\w+)\"").find(login)!!.groupValues[1]
        return http.newCall(Request.Builder().url(AppStartTest.backend.baseUrl + path).header("Authorization", "Token $token")
            .post(body.toRequestBody(json)).build()).execute().body!!.string()
    }

    /**
     * A shift left open on an earlier day is the driver's first task once the permissions are in: the review
     * opens on it, its moved start goes out as the driver's update (also while the backend can't end shifts), a break
     * added there is saved on the shift, and End shift ends it on the backend.
     */
    @Test fun shiftLeftOpenYesterdayIsReviewedAndEnded() {
        val start = LocalDate.now().minusDays(1).atTime(8, 0).toString() + ":00Z"
        asManager("worked-shifts/start_shift/", """{"driver":22,"start":"$start"}""")
        val shift = AppStartTest.backend.rows("worked_shifts").single { it["driver"] == 22L && it["end"] == null }["id"]
        val app = RuntimeEnvironment.getApplication()
        // A device grants normal permissions at install.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
        val main = AppHarness.signInToMain("driver2", "pass2").get()
        // The permission rationale comes first: the driver reads it and grants each permission it asks for.
        val rationale = AppHarness.nextStarted(main, 60)
        assertEquals(PermissionExplanationActivity::class.java.name, rationale.component?.className)
        val explanation = AppHarness.grantThroughExplanation(rationale)
        shadowOf(main).receiveResult(rationale, Activity.RESULT_OK, null)
        val tasks = GlobalContext.get().get<RequiredTaskManager>()
        val review = runCatching { AppHarness.nextStarted(main, 60) }.getOrElse {
            error("task ${runBlocking { withTimeoutOrNull(1000) { tasks.taskFlow.first() } }} shifts ${AppStartTest.backend.rows("worked_shifts")}")
        }
        assertEquals(WorkedShiftReviewActivity::class.java.name, review.component?.className)
        val screen = Robolectric.buildActivity(WorkedShiftReviewActivity::class.java, review).setup().get()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Add break", 30))
        AppHarness.tap("Add break")
        // The start picker's choice.
        screen.viewModel.setShiftStart(7, 30)
        AppStartTest.backend.failing.add("POST worked-shifts/*/end_shift")
        AppHarness.tap("End shift")
        val row = { AppStartTest.backend.rows("worked_shifts").single { it["id"] == shift } }
        val moved = { OffsetDateTime.parse(row()["start"] as String).isEqual(screen.viewModel.currentShift().start) }
        repeat(200) { if (!moved()) AppHarness.idle() }
        assertTrue(row().toString(), moved() && row()["end"] == null)
        // The refused end shows on the review.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Something went wrong", 30))
        AppStartTest.backend.failing.clear()
        AppHarness.tap("End shift")
        val ended = { AppStartTest.backend.rows("worked_shifts").single { it["id"] == shift }["end"] != null }
        repeat(200) { if (!ended()) AppHarness.idle() }
        assertTrue(ended())
        assertTrue(AppStartTest.backend.rows("worked_shift_breaks").any { it["worked_shift"] == shift })
        repeat(100) { if (!screen.isFinishing) AppHarness.idle() }
        assertTrue(screen.isFinishing)
    }

    /** The schedule shows the month's scheduled shifts (the seed's, today on route R-51) under the calendar. */
    @Test fun scheduleShowsTheScheduledShift() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Schedule")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor(LocalDate.now().year.toString(), 30))
        // Today's cell opens the day's list.
        AppHarness.tap(LocalDate.now().dayOfMonth.toString())
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Scheduled Shift - Route R-51 Downtown", 30))
    }

    /**
     * At the terminal with every stop done, the running shift's end is the driver's task: the review opens; an end
     * picked before the start shows its error and End shift sends nothing; closed without ending the shift, the prompt
     * is put off (15 minutes): the next task is the HERE consent that was still due.
     */
    @Test fun endOfShiftPromptAtTheTerminal() {
        DriverDay.grantAll()
        DriverDay.inspectionDone()
        DriverDay.call("driver1", "pass1", "worked-shifts/start_shift/", """{"driver":21,"start":"${OffsetDateTime.now()}"}""")
        for (stop in 101..104) DriverDay.call("driver1", "pass1", "stops/$stop/mark_delivered/", "{}")
        DriverDay.trainingOff()
        val main = AppHarness.signInToMain("driver1", "pass1").get()
        DriverDay.closeExplanation(main)
        DriverDay.terminalDwell()
        val tasks = GlobalContext.get().get<RequiredTaskManager>()
        val task = { runBlocking { withTimeoutOrNull(1000) { tasks.taskFlow.first() } } }
        val review = runCatching { AppHarness.nextStarted(main, 60) }.getOrElse { error("task ${task()}") }
        assertEquals(WorkedShiftReviewActivity::class.java.name, review.component?.className)
        assertEquals(RequiredTaskManager.RequiredTask.END_SHIFT, task())
        val screen = Robolectric.buildActivity(WorkedShiftReviewActivity::class.java, review).setup().get()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Add break", 30))
        // The end picker's choice: the start's own minute, before the start's seconds.
        val start = screen.viewModel.currentShift().start.atZoneSameInstant(ZoneId.systemDefault())
        WorkedShiftReviewCallback(screen).invoke(start.hour, start.minute)
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("The shift ends before it starts"))
        val server = AppStartTest.backend.server
        val sent = { generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path.orEmpty() }.toList() }
        sent()
        AppHarness.tap("End shift")
        AppHarness.idle(30)
        val paths = sent()
        assertTrue(paths.toString(), paths.none { "end_shift" in it })
        assertTrue(AppHarness.shown().toString(), "The shift ends before it starts" in AppHarness.shown())
        shadowOf(main).receiveResult(review, Activity.RESULT_CANCELED, null)
        repeat(100) { if (task() == RequiredTaskManager.RequiredTask.END_SHIFT) AppHarness.idle() }
        assertEquals(RequiredTaskManager.RequiredTask.HERE_CONSENT_REQUIRED, task())
    }
}
