package app.admin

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
        AdminRouteDetailJobTest.openOverviewAsManager()
        // The drawer's items can come after the overview's rows (a full run under load).
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Messages", 30))
        AppHarness.tap("Messages")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Welcome aboard. Check the new route notes.", 30))
        // The row is tapped by its message: the overview's R-51 row also names Ana Ruiz.
        val names = { AppHarness.shown().count { it == "Ana Ruiz" } }
        val namesBefore = names()
        AppHarness.tap("Welcome aboard. Check the new route notes.")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Type a message", 30))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Welcome aboard. Check the new route notes.", 30))
        // The screens below stay composed; the conversation's top bar adds the other party's name
        // (DriverRepo.getMessageUser: drivers/?user_id=11); its one message is Mia Hart's.
        assertTrue(AppHarness.shown().toString(), (1..300).any { (names() > namesBefore).also { if (!it) AppHarness.idle() } })
    }
}
