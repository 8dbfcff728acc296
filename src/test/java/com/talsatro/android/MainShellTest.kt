package com.talsatro.android

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
}
