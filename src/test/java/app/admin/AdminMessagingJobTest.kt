package app.admin

import com.talsatro.android.AppStartTest
import com.talsatro.android.RouteActivity
import com.talsatro.ui.admin.AdminActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness

/** The manager's conversations (messaging_all, from the drawer) open one driver's conversation (AdminMessagingDriverScreen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AdminMessagingJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** Mia Hart's message to Ana Ruiz heads Ana's row; the row opens the conversation with its text field. */
    @Test fun drawerMessagesOpenADriversConversation() {
        val login = AppHarness.signIn("manager", "pass3")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Sign in as", 30))
        AppHarness.tap("Manager")
        var next = AppHarness.nextStarted(login, 60)
        if (next.component?.className == RouteActivity::class.java.name) {
            next = AppHarness.nextStarted(Robolectric.buildActivity(RouteActivity::class.java, next).setup().get())
        }
        Robolectric.buildActivity(AdminActivity::class.java, next).setup()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("R-51 Downtown", 30))

        AppHarness.tap("Messages")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Welcome aboard. Check the new route notes.", 30))
        // The row is tapped by its message: the overview's R-51 row also names Ana Ruiz.
        AppHarness.tap("Welcome aboard. Check the new route notes.")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Type a message", 30))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Welcome aboard. Check the new route notes.", 30))
    }
}
