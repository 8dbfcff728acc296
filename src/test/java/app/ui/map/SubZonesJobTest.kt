package app.ui.map

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHarness
import testing.HereMaps.mapViews
import testing.HereMaps.markers
import testing.HereMaps

/** Subzones: the drawer's Subzones screen searches the customer's address feature sets. */
@RunWith(RobolectricTestRunner::class)
class SubZonesJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** The zone search lists the backend's zone whose name holds the typed text; picking it shows its summary. */
    @Test fun searchListsAndPicksTheMatchingZone() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        pickOakTower()
    }

    /** Opens Subzones, types "oak" in its zone search and picks Oak Tower: its summary shows. */
    private fun pickOakTower() {
        AppHarness.tap("Subzones")
        // My Drive (its stop search) gives way to the subzones screen, whose one text field is the zone search.
        val field = (1..300).firstNotNullOfOrNull {
            AppHarness.idle()
            if ("Search stops" in AppHarness.shown()) null
            else AppHarness.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        }
        assertTrue(AppHarness.shown().toString(), field != null)
        // The driver taps the field before typing: the menu that the typing opens focuses it otherwise.
        field!!.config[SemanticsActions.RequestFocus].action!!()
        AppHarness.idle(2)
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("oak"))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Oak Tower", 20))
        // Picking the zone from the menu shows its summary, with the count of its two features.
        AppHarness.tap("Oak Tower")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("2 stops in zone", 20))
    }

    /**
     * With the HERE config's "use_here_map" flag the subzones screen draws the HERE map: the chosen zone brings the
     * camera onto its features, whose labels the map then shows at their centres.
     */
    @Test fun hereMapLabelsTheChosenZonesFeatures() {
        val main = AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        HereMaps.useHereMap()
        pickOakTower()
        // The camera fits the zone's features (zoomed in past 17), so the map labels both at their centres:
        // "Dock A" and "Lobby".
        val decor = main.get().window.decorView
        val centres = listOf(45.5202 to -122.67425, 45.5206 to -122.67425)
        val labelled = (1..300).any {
            AppHarness.idle()
            mapViews(decor).any { map ->
                centres.all { (lat, lng) ->
                    markers(map).any { Math.abs(it.coordinates.latitude - lat) < 1e-6 && Math.abs(it.coordinates.longitude - lng) < 1e-6 }
                }
            }
        }
        assertTrue(labelled)
    }
}
