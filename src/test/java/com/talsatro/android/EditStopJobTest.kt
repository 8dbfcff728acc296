package com.talsatro.android

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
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
 * A stop edited in the stop editor: the manifest's Attempted chip of a stop out of the delivery radius asks
 * what to do, Update stop location opens the stop in the editor, and its saved address reads back from the backend.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class EditStopJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    private fun clickable(text: String) = AppHarness.nodes().filter { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null
    }

    @Test fun stopEditedFromTheManifestReadsBackEdited() {
        AppHarness.signInToMain("driver1", "pass1")
        val koin = GlobalContext.get()
        // The driver stands at the first stop; Paper Co (the third) is out of the 200 m radius.
        AppHarness.locate(45.5202, -122.6742)
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Manifest")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Paper Co", 20))
        assertTrue(AppHarness.shown().toString(), (1..100).any { AppHarness.idle(); clickable("Remove").size == 4 })
        // The manifest's rows are the last four with an Attempted chip (My Drive's list stays composed under it).
        clickable("Attempted").takeLast(4)[2].config[SemanticsActions.OnClick].action!!()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Update stop location"))
        assertTrue(AppHarness.shown().toString(), "You are away from this stop" in AppHarness.shown() && "Continue anyway" in AppHarness.shown())
        AppHarness.tap("Update stop location")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Edit stop", 20))
        // The editor's address field, once the stop has loaded into it.
        val street = { AppHarness.nodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null &&
                n.config.getOrNull(SemanticsProperties.EditableText)?.text == "900 NW Everett St"
        } }
        assertTrue((1..100).any { AppHarness.idle(); street() != null })
        street()!!.config[SemanticsActions.SetText].action!!(AnnotatedString("910 NW Everett St"))
        AppHarness.idle(2)
        AppHarness.tap("Save")
        val api = koin.get<TalsaTroApiService>()
        assertTrue((1..100).any {
            AppHarness.idle()
            runBlocking { api.getAlriLio(61).stops.first { it.id == 103L }.recipientStreet } == "910 NW Everett St"
        })
    }
}
