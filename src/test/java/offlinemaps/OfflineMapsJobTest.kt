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
import testing.DriverDay
import app.offlinemaps.GalroRoLoader
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Offline maps (drawer, Settings, Map settings, Offline maps), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class OfflineMapsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /**
     * With offline maps on in the remote config (HERE's enable_offline_maps), and on with automatic download in the
     * driver's preferences: Settings, Map settings, "Manage offline maps" lists the United States regions of the HERE map
     * catalog, and the offline maps manager looks up the region of the driver's place (Portland): the device holds Oregon
     * from an older catalog (version 1 of 2), so an update is found and installed. Washington downloads (off Wi-Fi, after
     * the warning) with its progress and shows installed beside Oregon.
     */
    @Test fun offlineMapsSwitchAndList() {
        AppStartTest.backend.remoteConfig["here_config"] = """{"enable_offline_maps":true}"""
        for (key in listOf("offline_maps", "auto_download_maps"))
            DriverDay.call("driver1", "pass1", "driver-app-preferences/update_or_create/", """{"driver":21,"key":"$key","value":true}""")
        File(RuntimeEnvironment.getApplication().filesDir, "here-sdk").apply { mkdirs() }.resolve("installed-regions.json").writeText("""{"111":1}""")
        DriverDay.grantAll()
        AppHarness.signInToMain("driver1", "pass1")
        val koin = GlobalContext.get()
        AppHarness.locate(45.5202, -122.6742)
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        // The HERE start makes the map loader ready (offline maps on) once the permissions are in.
        val loader = koin.get<GalroRoLoader>()
        repeat(200) { if (!loader.isReady) AppHarness.idle() }
        val store = koin.get<PreferencesDataStore>()
        runBlocking { store.savePreference("map_preferences_offline_maps_show_button_toggled", true) }
        AppHarness.tap("Settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Map settings", 20))
        AppHarness.tap("Map settings")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Download maps to navigate offline", 20))
        AppHarness.tap("Download maps to navigate offline")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Manage offline maps", 20))
        AppHarness.tap("Manage offline maps")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Washington", 20))
        assertTrue(AppHarness.shown().containsAll(listOf("Oregon", "California")))
        assertFalse(AppHarness.shown().contains("Germany"))
        // The list's manager looks up the driver's region as it starts: Oregon is older than the catalog.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Updating", 20))
        repeat(100) { if (AppHarness.shown().contains("Updating")) AppHarness.idle() }
        tapRowButton("Washington")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Not on Wi-Fi", 5))
        AppHarness.tap("Proceed anyway")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Downloading", 20))
        repeat(100) { if (AppHarness.shown().count { it == "Installed" } < 2) AppHarness.idle() }
        assertEquals(AppHarness.shown().toString(), 2, AppHarness.shown().count { it == "Installed" })
    }

    /** Taps the rightmost clickable node on the row of [text] (a list item's icon button). */
    private fun tapRowButton(text: String) {
        val row = AppHarness.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
        AppHarness.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top }
            .maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!()
        AppHarness.idle(2)
    }
}
