package settings

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatDelegate
import app.manager.RemoteConfigManager2
import app.manager.RemoteConfigPreferences
import app.preferences.PreferencesDataStore
import app.support3.TimeFormatter
import com.talsatro.android.AppStartTest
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
import org.robolectric.annotation.Config
import testing.AppHarness

/** The driver's settings (drawer, Settings), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MainSettingsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    private fun openSettings() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        assertTrue(AppHarness.shown().toString(), AppHarness.tapUntil("Settings", "Terms of service"))
    }

    /** The next activity intent any context started that passes [match], waiting for it. */
    private fun started(match: (Intent) -> Boolean): Intent? {
        val app = RuntimeEnvironment.getApplication()
        repeat(100) {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(match)?.let { return it }
            AppHarness.idle()
        }
        return null
    }

    /**
     * The first commit's screen (SettingsScreenContent) shows its rows, without the dev mode ones; the terms and
     * privacy links open in the browser; Feedback opens the mail app on a mail to support with the app's version.
     */
    @Test fun linksAndFeedbackOpenTheirApps() {
        // The device has a mail app.
        val app = RuntimeEnvironment.getApplication()
        val mailApp = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("mailto")
        })
        openSettings()
        val rows = listOf("Privacy policy", "Feedback", "Sign out", "Download location data", "Map settings", "Theme", "Time format")
        assertTrue(AppHarness.shown().toString(), AppHarness.shown().containsAll(rows))
        assertFalse(AppHarness.shown().toString(), AppHarness.shown().contains("Customer settings"))
        AppHarness.tap("Terms of service")
        val tos = started { it.action == Intent.ACTION_VIEW }
        assertEquals("https://www.app-vendor.example/tos/?nav=false", tos?.dataString)
        AppHarness.tap("Privacy policy")
        val privacy = started { it.action == Intent.ACTION_VIEW }
        assertEquals("https://www.app-vendor.example/privacy/?nav=false", privacy?.dataString)
        AppHarness.tap("Feedback")
        val mail = started { it.action == Intent.ACTION_SENDTO }
        assertEquals("mailto:", mail?.dataString)
        assertEquals(listOf("android@company.example"), mail!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("feedback"))
    }

    /** The Dark theme is stored and applied; the time format switch stores the 24-hour clock, which the app's times then use. */
    @Test fun darkThemeAnd24HourClock() {
        openSettings()
        val store = GlobalContext.get().get<PreferencesDataStore>()
        AppHarness.tap("Theme")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Dark"))
        AppHarness.tap("Dark")
        repeat(50) { if (store.getString("theme") != "ON") AppHarness.idle() }
        assertEquals("ON", store.getString("theme"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertFalse(store.getBoolean("use_24_hour_format") || TimeFormatter.use24Hour)
        AppHarness.tap("Time format")
        repeat(50) { if (!store.getBoolean("use_24_hour_format")) AppHarness.idle() }
        assertTrue(store.getBoolean("use_24_hour_format"))
        // The app's times follow it.
        repeat(100) { if (!TimeFormatter.use24Hour) AppHarness.idle() }
        assertTrue(TimeFormatter.use24Hour)
    }

    /** A dev mode driver's remote config overrides switch the HERE map on, and remote config takes it at once. */
    @Test fun remoteConfigOverrideTurnsTheHereMapOn() {
        // Remote config's dev_mode_config names this driver (Ana, 21).
        AppStartTest.backend.remoteConfig["dev_mode_config"] = """{"ids":[21]}"""
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        val koin = GlobalContext.get()
        val remoteConfig = koin.get<RemoteConfigManager2>()
        assertTrue(AppHarness.shown().toString(), AppHarness.tapUntil("Settings", "Remote config"))
        AppHarness.tap("Remote config")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Override", 20))
        assertFalse(remoteConfig.hereConfig.useGalroRo)
        // The local values count once the override is on.
        AppHarness.tap("Override")
        val overrides = koin.get<RemoteConfigPreferences>()
        repeat(50) { if (!overrides.getBoolean("rc_allow_override")) AppHarness.idle() }
        // The switch below it is enabled once the screen has its new state.
        AppHarness.idle(5)
        AppHarness.tap("Use HERE map")
        repeat(100) { if (!remoteConfig.hereConfig.useGalroRo) AppHarness.idle() }
        assertTrue(remoteConfig.hereConfig.useGalroRo)
    }

    /** A value changed in the remote config while the driver works reaches the app (the notification pull rate). */
    @Test fun pushedRemoteConfigUpdateReachesTheApp() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        val remoteConfig = GlobalContext.get().get<RemoteConfigManager2>()
        assertEquals(10L, remoteConfig.pullUserNtfRateMins)
        AppStartTest.backend.remoteConfig["pull_user_ntf_rate_mins"] = "3"
        repeat(100) { if (remoteConfig.pullUserNtfRateMins == 10L) AppHarness.idle() }
        assertEquals(3L, remoteConfig.pullUserNtfRateMins)
    }
}
