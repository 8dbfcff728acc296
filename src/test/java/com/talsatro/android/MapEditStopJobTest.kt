package com.talsatro.android

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.mydrive.MyDriveViewModel
import com.google.android.gms.maps.model.LatLng
import com.talsatro.base.api.TalsaTroApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness

/**
 * A stop edited on My Drive's map: Edit on map, the edit menu's Set to current location
 * moves the stop to the driver, and the sheet's stop editor saves it (PATCH stops/{id}/); the
 * backend then has the stop where the driver stands. A long press on the map adds a stop there:
 * the added stop is edited on the map and the sheet's editor, whose Save adds it (POST stops/).
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MapEditStopJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    @Test fun stopMovedToTheDriverOnTheMapIsSaved() {
        AppHarness.signInToMain("driver1", "pass1")
        AppHarness.locate(45.5150, -122.6800)
        assertTrue(AppHarness.waitFor("E. Sato", 30))
        AppHarness.tap("E. Sato")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Edit on map"))
        AppHarness.tap("Edit on map")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Stop options", 20))
        AppHarness.tap("Stop options")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Set to current location"))
        AppHarness.tap("Set to current location")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Save", 20))
        AppHarness.tap("Save")
        val api = GlobalContext.get().get<TalsaTroApiService>()
        val stop = { runBlocking { api.getAlriLio(61).stops.first { it.id == 104L } } }
        assertTrue(stop().toString(), (1..100).any { AppHarness.idle(); Math.abs(stop().latitude - 45.5150) < 1e-6 && Math.abs(stop().longitude + 122.6800) < 1e-6 })
        // The edit mode ends: My Drive's list is back.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Search stops", 20))
    }

    @Test fun longPressOnTheMapAddsAStopThere() {
        val activity = AppHarness.signInToMain("driver1", "pass1").get()
        assertTrue(AppHarness.waitFor("E. Sato", 30))
        val viewModel = viewModelsOf(activity.viewModelStore).filterIsInstance<MyDriveViewModel>().first()
        // What MapNavHost's GoogleMap hands a long press to (the host's map view never calls back itself).
        viewModel.mapHandler.onMapLongClick(LatLng(45.5301, -122.6601))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Add stop", 20))
        // The host has no geocoder: the driver types the address that the editor requires.
        mapOf("Address" to "500 NW Glisan St", "City" to "Portland", "State" to "OR", "ZIP" to "97209").forEach { (label, text) ->
            val field = AppHarness.nodes().first { node ->
                node.config.getOrNull(SemanticsActions.SetText) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
            }
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            AppHarness.idle()
        }
        AppHarness.tap("Save")
        val api = GlobalContext.get().get<TalsaTroApiService>()
        val stops = { runBlocking { api.getAlriLio(61).stops } }
        assertTrue(AppHarness.shown().toString() + stops().map { it.recipientStreet }, (1..100).any { AppHarness.idle(); stops().any { it.recipientStreet == "500 NW Glisan St" && Math.abs(it.latitude - 45.5301) < 1e-6 && Math.abs(it.longitude + 122.6601) < 1e-6 } })
    }
}
