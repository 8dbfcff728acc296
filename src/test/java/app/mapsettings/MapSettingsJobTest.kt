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
import org.robolectric.annotation.Config
import testing.AppHarness
import testing.DriverDay
import testing.HereMaps
import kotlin.math.abs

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

    /**
     * "Hide delivered stops" turned on in the map settings; back on My Drive's map (the HERE map, the same
     * MainActivity), the marker of the stop delivered earlier (C. Park, 101) goes, and an open stop's (E. Sato, 104) stays.
     */
    @Config(qualifiers = "w400dp-h1600dp")
    @Test fun hideDeliveredStopsHidesTheDeliveredStopsMarker() {
        DriverDay.call("driver1", "pass1", "stops/101/mark_delivered/", "{}")
        val main = AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        HereMaps.useHereMap()
        val markerAt = { lat: Double, lng: Double ->
            HereMaps.mapViews(main.get().window.decorView).flatMap { HereMaps.markers(it) }
                .any { abs(it.coordinates.latitude - lat) < 1e-6 && abs(it.coordinates.longitude - lng) < 1e-6 }
        }
        assertTrue((1..200).any { AppHarness.idle(); markerAt(45.5202, -122.6742) && markerAt(45.5301, -122.6702) })
        // Each screen waits until the one it leaves is gone, as a driver sees it.
        val gone = { text: String -> (1..200).any { AppHarness.idle(); text !in AppHarness.shown() } }
        AppHarness.tap("Settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Map settings", 20) && gone("Search stops"))
        AppHarness.tap("Map settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Hide delivered stops", 20))
        AppHarness.tap("Hide delivered stops")
        val store = GlobalContext.get().get<PreferencesDataStore>()
        repeat(50) { if (!store.getBoolean("map_preferences_hide_delivered_stops_toggled")) AppHarness.idle() }
        // Back twice, to My Drive in the same activity.
        main.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Account", 20) && gone("Hide delivered stops"))
        main.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Search stops", 20) && gone("Account"))
        assertTrue((1..200).any { AppHarness.idle(); markerAt(45.5301, -122.6702) && !markerAt(45.5202, -122.6742) })
    }
}
