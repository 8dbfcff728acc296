package messaging

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness
import testing.DriverDay

/** Messages, announcements and user notifications of a signed-in driver, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MessagesJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    private fun signIn() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
    }

    /** A typed message is sent to dispatch (the customer's primary user) and shows in the chat. */
    @Test fun chatMessageIsSentToDispatch() {
        signIn()
        AppHarness.tap("Messages")
        assertTrue(AppHarness.waitFor("Type a message", 20))
        // My Drive's search field leaves with the screen transition; the message field shows its hint.
        AppHarness.idle(20)
        AppHarness.nodes().first { node -> node.config.getOrNull(SemanticsActions.SetText) != null &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Type a message" } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Running ten minutes late"))
        AppHarness.idle(3)
        AppHarness.tap("Send")
        repeat(100) { if (AppStartTest.backend.rows("messages").none { it["body"] == "Running ten minutes late" }) AppHarness.idle() }
        val sent = AppStartTest.backend.rows("messages").filter { it["body"] == "Running ten minutes late" }
        assertTrue(sent.toString(), sent.any { it["from_user"] == 11L && it["to_user"] == 13L })
        assertTrue(AppHarness.waitFor("Running ten minutes late"))
    }

    /**
     * Read back in a long conversation, a new message from dispatch raises "New messages" (the list
     * reports its first visible row, `MessageCountEffect`); the button scrolls to the newest and goes.
     */
    @Test fun newMessageWhileReadingBackShowsTheButton() {
        val note = "please check the gate code and the loading dock hours before you leave the yard"
        repeat(40) { DriverDay.call("manager", "pass3", "messages/", """{"to_user":11,"body":"Note ${it + 1}: $note"}""") }
        signIn()
        AppHarness.tap("Messages")
        assertTrue(AppHarness.waitFor("Note 40: $note", 20))
        AppHarness.idle(20)
        fun SemanticsNode.shows(prefix: String): Boolean =
            config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(prefix) } || children.any { it.shows(prefix) }
        val list = AppHarness.nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && it.shows("Note 40") }
        list.config[SemanticsActions.ScrollToIndex].action!!(30)
        AppHarness.idle(20)
        DriverDay.call("manager", "pass3", "messages/", """{"to_user":11,"body":"Dock 4 is closed today"}""")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("New messages", 20))
        AppHarness.tap("New messages")
        repeat(100) { if (AppHarness.shown().contains("New messages")) AppHarness.idle() }
        assertFalse(AppHarness.shown().contains("New messages"))
        assertTrue(AppHarness.waitFor("Dock 4 is closed today"))
    }

    /** The dashboard's announcement opens its details and is marked seen on the backend. */
    @Test fun announcementOpenedIsMarkedSeen() {
        signIn()
        AppHarness.tap("Dashboard")
        assertTrue(AppHarness.waitFor("Holiday schedule", 20))
        AppHarness.tap("Holiday schedule")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Announcements", 20))
        repeat(100) { if (AppStartTest.backend.rows("announcement_sessions").none { it["seen"] != null }) AppHarness.idle() }
        assertTrue(AppStartTest.backend.rows("announcement_sessions").any { it["customer_announcement"] == 501L && it["seen"] != null })
    }

    /** After sign-in the notification pull marks the driver's unread notification read on the backend. */
    @Test fun userNotificationIsMarkedRead() {
        signIn()
        val seen = { AppStartTest.backend.rows("notifications").single { it["id"] == 451L }["seen"] != null }
        repeat(200) { if (!seen()) AppHarness.idle() }
        assertTrue(seen())
    }
}
