package app.mapsettings

import app.preferences.PreferencesDataStore
import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.AppHarness

/** The map settings (drawer, Settings, Map settings), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class MapSettingsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * Turning on "Show speed" stores it under the key the map reads (map_preferences_mph_display_toggled); the
     * my-location indicator settings open from the map settings.
     */
    @Test fun showSpeedIsStored() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Map settings", 20))
        AppHarness.tap("Map settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Show speed", 20))
        val store = GlobalContext.get().get<PreferencesDataStore>()
        assertFalse(store.getBoolean("map_preferences_mph_display_toggled"))
        AppHarness.tap("Show speed")
        repeat(50) { if (!store.getBoolean("map_preferences_mph_display_toggled")) AppHarness.idle() }
        assertTrue(store.getBoolean("map_preferences_mph_display_toggled"))
        // Below it, the my-location indicator settings.
        AppHarness.tap("My location indicator")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Custom indicator", 20))
    }
}
