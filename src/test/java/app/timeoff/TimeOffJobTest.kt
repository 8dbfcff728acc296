package app.timeoff

import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Schedule")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Time off", 20))
        AppHarness.tap("Time off")
        assertTrue(AppHarness.waitFor("PENDING", 20).toString() + AppHarness.shown(), AppHarness.shown().contains("PENDING"))
        AppHarness.tap("PENDING")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Dentist visit", 20))
        AppHarness.tap("Delete")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Cancel this time off request?", 20))
        AppHarness.tap("Confirm")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("CANCELLED", 20))
    }
}
