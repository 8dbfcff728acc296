package com.talsatro.android

import android.content.Context
import android.content.Intent
import app.manager.DriverLogManager
import app.preferences.PreferencesStoreB
import app.repo.UserRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.talsatro.android.ui.login.LoginActivity
import com.talsatro.base.api.models.DriverEventType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppHarness

/** Logout from the driver's settings, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * This device holds the push token FCM gave it at an earlier registration (Firebase's own token
     * store, as a device keeps it); Firebase messaging hands it to the app without asking Play services,
     * which the test host doesn't have.
     */
    private fun deviceHasPushToken(token: String) {
        val app = RuntimeEnvironment.getApplication()
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, app)!!
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", FirebaseApp.getInstance().options.gcmSenderId, token, version)
    }

    /** Sign out (drawer, Settings) with a shift running: the shift is ended, the LOGOUT event is written, the session and its preferences go, push is unregistered, login shows. */
    @Test fun signOutClearsTheSessionAndShowsLogin() {
        deviceHasPushToken("fcm-device-1")
        val main = AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Sign out", 20))
        // The login screen starts at once, clearing the task: the system ends the main screen before
        // the clean-up (which also switches the night mode) comes back to the main thread.
        AppHarness.click("Sign out")
        // The driver's shift is running and the customer uses worked shifts: the shift is ended first.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("End shift and log out", 20))
        AppHarness.click("End shift and log out")
        var login: Intent? = null
        repeat(100) {
            if (login == null) {
                login = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                    .firstOrNull { it.component?.className == LoginActivity::class.java.name }
                if (login == null) AppHarness.idle()
            }
        }
        assertTrue(AppHarness.shown().toString(), login != null)
        assertTrue(login!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        main.pause().stop().destroy()
        val koin = GlobalContext.get()
        val events = koin.get<DriverLogManager>().dao
        repeat(100) { if (runBlocking { events.getTodaysLog(21, 0) }.none { it.driverEventType == DriverEventType.LOGOUT }) AppHarness.idle() }
        assertTrue(runBlocking { events.getTodaysLog(21, 0) }.any { it.driverEventType == DriverEventType.LOGOUT })
        assertFalse(koin.get<UserRepository>().isLoggedIn)
        assertTrue(koin.get<PreferencesStoreB>().sharedPreferences.all.toString(), koin.get<PreferencesStoreB>().sharedPreferences.all.isEmpty())
        // The backend holds the driver's shift as ended and this device's token as inactive.
        val shifts = AppStartTest.backend.rows("worked_shifts").filter { it["driver"].toString() == "21" }
        assertTrue(shifts.toString(), shifts.isNotEmpty() && shifts.all { it["end"] != null })
        val device = { AppStartTest.backend.rows("devices").firstOrNull { it["registration_id"] == "fcm-device-1" } }
        repeat(100) { if (device()?.get("active") != false) AppHarness.idle() }
        assertEquals(device().toString(), false, device()?.get("active"))
    }
}
