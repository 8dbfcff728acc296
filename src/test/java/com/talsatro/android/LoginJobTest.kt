package com.talsatro.android

import com.talsatro.ui.admin.AdminActivity
import com.talsatro.android.ui.login.LoginActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppHarness
import testing.AppHarness.idle

/** The login job on the login form, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    companion object {
        // Before Robolectric creates the Application, whose AppConfig reads the base URL.
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    @Test fun wrongCredentialsShowTheErrorAndOpenNothing() {
        val login = AppHarness.signIn("driver1", "wrong")
        val error = "Wrong user name or password"
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor(error, 20))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** Sign in stays disabled until both fields hold text: an empty password signs nobody in. */
    @Test fun emptyPasswordIsRefused() {
        val login = AppHarness.signIn("driver1", "")
        val signIn = AppHarness.nodes().first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Sign in" }
        }
        assertTrue(SemanticsProperties.Disabled in signIn.config)
        AppHarness.idle(20)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test fun driverLoginRunsStartUpAndOpensMain() {
        val login = AppHarness.signIn("driver1", "pass1")
        val next = AppHarness.nextStarted(login, 60)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // The drawer's header names the driver the backend returned.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Ana Ruiz", 20))
    }

    /** A manager with a route of today is asked which mode to open; Manager lands in the admin overview. */
    @Test fun managerWithRouteTodayChoosesManagerMode() {
        val login = AppHarness.signIn("manager", "pass3")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Sign in as", 30))
        AppHarness.tap("Manager")
        val next = AppHarness.nextStarted(login)
        assertEquals(AdminActivity::class.java.name, next.component?.className)
        Robolectric.buildActivity(AdminActivity::class.java, next).setup()
        // The overview counts the fleet's routes of today: the seed has three.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("0 / 3", 20))
    }
}
