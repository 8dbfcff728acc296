package app.managers

import android.app.NotificationManager
import android.os.Looper
import android.content.Intent
import com.talsatro.android.push.MyFirebaseMessagingService
import com.talsatro.android.AppStartTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppHarness
import testing.DriverDay
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

/** The alerts of a signed-in driver with no task due: stop-window alarms and pickup alerts, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class NotificationJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun prepare() {
        AppHarness.prepare()
        DriverDay.grantAll()
        DriverDay.inspectionDone()
    }

    @After fun tearDown() = AppHarness.stop()

    private fun until(seconds: Int = 30, done: () -> Boolean): Boolean {
        repeat(seconds * 10) { if (done()) return true; AppHarness.idle() }
        return done()
    }

    /**
     * Once no task is due, stop 102's window (09:00-12:00) raises its alarm at 11:45:
     * a notification that the window ends soon, whose Snooze (MyNtfReceiver, MyNotificationHandler) takes it away and
     * schedules the warning again: it shows once more ten minutes later.
     */
    @Test fun stopWindowAlarmIsSnoozed() {
        DriverDay.useClock(DriverDay.Clock(LocalTime.of(11, 45)))
        DriverDay.trainingOff()
        val main = AppHarness.signInToMain("driver1", "pass1").get()
        DriverDay.closeExplanation(main)
        DriverDay.acceptHereConsent(main)
        val tasks = GlobalContext.get().get<RequiredTaskManager>()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val alarm = { notifications.getNotification(102) }
        assertTrue("${runBlocking { withTimeoutOrNull(1000) { tasks.taskFlow.first() } }}", until { alarm() != null })
        assertEquals("Stop window ending soon", shadowOf(alarm()).contentTitle)
        assertTrue(shadowOf(alarm()).contentText.toString(), shadowOf(alarm()).contentText.startsWith("D. Lowe ("))
        val snooze = alarm().actions.single()
        assertEquals("SNOOZE", snooze.title)
        val jobs = GlobalContext.get().get<StopWindowScheduler>().jobMap
        val first = jobs[102L]
        snooze.actionIntent.send()
        assertTrue(until { alarm() == null })
        // The warning is scheduled again (the first alarm's job is cancelled), and comes back ten minutes later.
        assertTrue(until { jobs[102L].let { it != null && it !== first } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertTrue(until { alarm() != null })
        assertEquals("Stop window ending soon", shadowOf(alarm()).contentTitle)
    }

    /**
     * The scheduled pickup of stop 103 (11:00-12:00 today) comes up at 11:40: the main screen shows the pickup alert;
     * once dismissed, the window's end brings the next one (the pickup monitor).
     */
    @Test fun pickupAlertShows() {
        DriverDay.call("manager", "pass3", "stops/103/", """{"scheduled_pickup":{"day":"${LocalDate.now()}","window_start":"11:00:00","window_end":"12:00:00"}}""", "PATCH")
        val clock = DriverDay.Clock(LocalTime.of(10, 0))
        DriverDay.useClock(clock)
        val main = AppHarness.signInToMain("driver1", "pass1").get()
        DriverDay.closeExplanation(main)
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        clock.time = LocalTime.of(11, 40)
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Pickup coming up", 30))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Paper Co"))
        AppHarness.tap("OK")
        clock.time = LocalTime.of(12, 1)
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Pickup window ended", 30))
    }

    /**
     * Sticky cards: a pickup with a window added to the route while the driver is out (a route_day_change push
     * brings it) shows the new-stop card over the main screen (StopManagerImpl, alert level 1); its dismiss chip closes it.
     */
    @Test fun newPickupShowsTheStickyCard() {
        DriverDay.trainingOff()
        val main = AppHarness.signInToMain("driver1", "pass1").get()
        DriverDay.closeExplanation(main)
        DriverDay.acceptHereConsent(main)
        val tasks = GlobalContext.get().get<RequiredTaskManager>()
        assertTrue(until { runBlocking { withTimeoutOrNull(100) { tasks.taskFlow.first() } } == RequiredTaskManager.RequiredTask.NONE })
        AppHarness.idle(30)
        DriverDay.call("manager", "pass3", "stops/", """{"route_day_id":61,"stop_type":"pick-up","lat":45.53,"lon":-122.68,
            "recip_name":"Ink Supply","recip_street":"1200 NW Glisan St","recip_city":"Portland","recip_state":"OR","recip_zip":"97209",
            "scheduled_pickup":{"day":"${LocalDate.now()}","window_start":"14:00:00","window_end":"15:00:00"}}""")
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("event_type", "route_day_change"))
        // The card names the new stop (the route's list shows it too).
        val card = { AppHarness.shown().contains("1 new stop with a time window") }
        assertTrue(AppHarness.shown().toString(), until(60) { card() })
        assertTrue(AppHarness.shown().toString(), until { AppHarness.shown().count { it == "1200 NW Glisan St" } == 2 })
        AppHarness.tap("Dismiss")
        assertTrue(AppHarness.shown().toString(), until { !card() })
    }
}
