package app.navigation

import android.content.Intent
import app.preferences.PreferencesDataStore
import com.talsatro.android.AppStartTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Hand-off to Google Maps or Waze: with Google Maps as the navigation app, a stop's Start opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ThirdPartyNavigationJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    @Test fun startOnStopOpensGoogleMaps() {
        val application = RuntimeEnvironment.getApplication()
        AppHarness.signInToMain("driver1", "pass1")
        AppHarness.locate(45.5150, -122.6800)
        // The driver picks Google Maps in the map settings (the setting's key and value as the settings screen saves them).
        val key = application.getString(app.R.string.use_external_nav_key)
        val preferences = GlobalContext.get().get<PreferencesDataStore>()
        runBlocking { preferences.savePreference(key, "GMAPS") }
        assertTrue((1..200).any { AppHarness.idle(); preferences.getString(key) == "GMAPS" })
        assertTrue(AppHarness.waitFor("C. Park", 30))
        AppHarness.tap("C. Park")
        assertTrue(AppHarness.waitFor("Start"))
        generateSequence { shadowOf(application).nextStartedActivity }.count()
        AppHarness.tap("Start")
        val started = (1..100).firstNotNullOfOrNull { AppHarness.idle(); shadowOf(application).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals("com.google.android.apps.maps", started?.`package`)
        assertEquals("google.navigation:q=45.5202,-122.6742&mode=d", started?.dataString)
        // My Drive stays: the built-in navigator does not open.
        AppHarness.idle(20)
        assertTrue("Search stops" in AppHarness.shown())
    }
}
