package com.talsatro.android

import org.junit.After
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppHarness

/** The driver's main screen after a login through the form, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** The drawer lists the driver's destinations; the first pending required task (the permission rationale) opens its screen. */
    @Test fun drawerAndRequiredTaskPrompt() {
        val main = AppHarness.signInToMain("driver1", "pass1").get()
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        val shown = AppHarness.shown()
        for (item in listOf("Dashboard", "My drive", "Messages", "Schedule", "Time cards", "Inspections", "Documents", "Settings"))
            assertTrue("$item in $shown", item in shown)
        val prompt = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull()
        assertEquals(PermissionExplanationActivity::class.java.name, prompt?.component?.className)
    }

    /** A drawer item opens its destination: Time cards shows the driver's time card. */
    @Test fun drawerItemOpensItsScreen() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        assertFalse("Shift history" in AppHarness.shown())
        AppHarness.tap("Time cards")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Shift history"))
    }

    /** A messages notification opens Messages on a cold start; a stop's notification then opens My Drive with its stop selected. */
    @Test fun notificationIntentsOpenTheirScreens() {
        val next = AppHarness.nextStarted(AppHarness.signIn("driver1", "pass1"), 60)
        val main = Robolectric.buildActivity(MainActivity::class.java, next.putExtra("go_to_messages_extra", true)).setup()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Type a message", 20))
        main.newIntent(Intent(main.get(), MainActivity::class.java).putExtra("NTF_ID_EXTRA", 7).putExtra("STOP_ID_EXTRA", 102L))
        // My Drive's title stands beside its drawer item once Messages has gone.
        repeat(100) { AppHarness.shown().let { if ("Type a message" in it || it.count { t -> t == "My drive" } < 2) AppHarness.idle() } }
        val shown = AppHarness.shown()
        assertEquals(shown.toString(), 2, shown.count { it == "My drive" })
        assertFalse(shown.toString(), "Type a message" in shown)
        // The stop shows selected, as a tapped one does: its notes and its actions.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Notes: Leave at side door", 30) && "Delivered" in AppHarness.shown())
    }
}
