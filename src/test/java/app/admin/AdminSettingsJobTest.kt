package app.admin

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertEquals
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import androidx.appcompat.app.AppCompatDelegate
import app.preferences.PreferencesDataStore
import org.koin.core.context.GlobalContext
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness

/** The manager drawer's Settings and Annotations with its search (ManagerSettingsViewModel, admin_annotations), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AdminSettingsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** Settings shows the 12-hour clock; the 24-hour switch stores the manager's choice on the server (update_or_create). */
    @Test fun settingsSwitchTheClockTo24Hours() {
        AdminRouteDetailJobTest.openOverviewAsManager()
        assertTrue(AppHarness.shown().toString(), AppHarness.tapUntil("Settings", "12-hour"))
        AppHarness.tap("24-hour time")
        var stored: Any? = null
        repeat(300) {
            if (stored == null) {
                stored = AppStartTest.backend.rows("preferences")
                    .firstOrNull { (it["driver"] as Number).toLong() == 23L && it["key"] == "twenty_four_hour_format" }?.get("value")
                AppHarness.idle()
            }
        }
        assertTrue("stored: $stored", stored.toString().contains("true"))
    }

    /** The theme's Dark (the first commit's DateRangeOrDarkModeRef) is stored and applied. */
    @Test fun settingsThemeDarkIsStoredAndApplied() {
        AdminRouteDetailJobTest.openOverviewAsManager()
        assertTrue(AppHarness.shown().toString(), AppHarness.tapUntil("Settings", "Theme"))
        AppHarness.tap("Theme")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Dark"))
        AppHarness.tap("Dark")
        val store = GlobalContext.get().get<PreferencesDataStore>()
        repeat(100) { if (store.getString("theme") != "ON") AppHarness.idle() }
        assertEquals("ON", store.getString("theme"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /** Terms of service (the first commit's SettingsActionRef) opens the terms page. */
    @Test fun settingsTermsOfServiceOpensTheTermsPage() {
        AdminRouteDetailJobTest.openOverviewAsManager()
        assertTrue(AppHarness.shown().toString(), AppHarness.tapUntil("Settings", "Terms of service"))
        AppHarness.tap("Terms of service")
        val app = RuntimeEnvironment.getApplication()
        var opened: Intent? = null
        repeat(100) { if (opened == null) { AppHarness.idle(); opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } } }
        assertTrue(opened.toString(), opened?.dataString.orEmpty().contains("/tos/"))
    }

    /** The customer has map annotations: the drawer's Annotations lists them, and the search keeps those whose text matches. */
    @Test fun annotationsListAndSearchTheCustomersAnnotations() {
        AdminRouteDetailJobTest.openOverviewAsManager()
        // The item shows once the customer's services are known.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Annotations", 30))
        AppHarness.tap("Annotations")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Gate code 4411 at the dock", 30))

        search("zzzz")
        assertTrue(AppHarness.shown().toString(), waitGone("Gate code 4411 at the dock"))
        search("GATE")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Gate code 4411 at the dock", 30))
    }

    /** Types [text] into the search field (the search runs after its debounce). */
    private fun search(text: String) {
        val field = AppHarness.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        AppHarness.idle(5)
    }

    private fun waitGone(text: String): Boolean {
        repeat(300) { if (AppHarness.shown().none { it.equals(text, true) }) return true; AppHarness.idle(); Thread.sleep(10) }
        return false
    }
}
