package com.talsatro.android

import android.content.Intent
import android.widget.Toast
import app.repo.UserRepository
import com.talsatro.ui.admin.AdminActivity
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
import org.robolectric.shadows.ShadowToast
import testing.AppHarness

/** The manager/driver switch (LogoutManagerBase.flipAdminMode), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ModeSwitchJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * A manager who chose Driver at login switches from the driver drawer's chip: the toast names the
     * new mode, the launcher starts again and, with admin_active_v2_key set, opens the admin screen with the fleet's day.
     */
    @Test fun managerInDriverModeSwitchesToManagerMode() {
        val login = AppHarness.signIn("manager", "pass3")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Sign in as", 30))
        AppHarness.tap("Driver")
        val main = AppHarness.nextStarted(login, 60)
        assertEquals(MainActivity::class.java.name, main.component?.className)
        val driverMode = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Switch to Manager", 20))
        AppHarness.tap("Switch to Manager")
        val relaunch = AppHarness.nextStartedOf(RouteActivity::class.java)
        assertEquals("Switching to Manager Mode", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        // The relaunch clears the task: the system ends the driver's main screen.
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        driverMode.pause().stop().destroy()
        val user = GlobalContext.get().get<UserRepository>()
        assertTrue(user.adminActive && user.preferences.getBoolean("admin_active_v2_key"))
        Robolectric.buildActivity(RouteActivity::class.java, relaunch).setup()
        // The driver's main screen may still have started its permission screen meanwhile: that one is passed over.
        val admin = AppHarness.nextStartedOf(AdminActivity::class.java)
        // The admin drawer (ModalDrawerContent) heads with the company; AdminViewModel offers no switch back.
        Robolectric.buildActivity(AdminActivity::class.java, admin).setup()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Northside Delivery", 20))
        // The manager's session started as at a sign-in as Manager: the overview counts today's stops.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("0 / 5", 20))
        assertTrue(AppHarness.shown().none { it.startsWith("Switch to") })
    }
}
