package offlinemaps

import app.preferences.PreferencesDataStore
import com.talsatro.android.AppStartTest
import kotlinx.coroutines.runBlocking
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

/** Offline maps (drawer, Settings, Map settings, Offline maps), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class OfflineMapsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * With the map's offline maps button on, Map settings opens the offline maps settings; switching offline maps
     * on stores it under the key the loader reads, and "Manage offline maps" opens the region list.
     */
    @Test fun offlineMapsSwitchAndList() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        val store = GlobalContext.get().get<PreferencesDataStore>()
        runBlocking { store.savePreference("map_preferences_offline_maps_show_button_toggled", true) }
        AppHarness.tap("Settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Map settings", 20))
        AppHarness.tap("Map settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Download maps to navigate offline", 20))
        AppHarness.tap("Download maps to navigate offline")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Auto download", 20))
        // Until the transition ends, the map settings (with their own "Offline maps" row) are still composed.
        repeat(50) { if (AppHarness.shown().contains("Download maps to navigate offline")) AppHarness.idle() }
        assertFalse(store.getBoolean("offline_maps_enabled"))
        AppHarness.tap("Offline maps")
        repeat(50) { if (!store.getBoolean("offline_maps_enabled")) AppHarness.idle() }
        assertTrue(store.getBoolean("offline_maps_enabled"))
        AppHarness.tap("Manage offline maps")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Offline maps let you navigate without a connection.", 20))
    }
}
