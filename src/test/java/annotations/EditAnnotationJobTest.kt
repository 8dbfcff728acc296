package annotations

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.gms.maps.model.LatLng
import com.talsatro.android.AppStartTest
import com.talsatro.android.viewModelsOf
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness
import ui.maps.annotations.AnnotationsViewModel

/** An annotation opened from the annotations list shows the edit sheet's body, whose Delete removes it; a long press adds one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class EditAnnotationJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** Signs in, opens Annotations and the first annotation's editor. */
    private fun openEditor() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Annotations")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Gate code 4411 at the dock", 20))
        AppHarness.tap("Edit")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Notes", 20))
    }

    /** Types [text] into the Notes field, the editable one that shows the annotation's notes ([notes]). */
    private fun setNotes(text: String, notes: String = "Gate code 4411 at the dock") {
        AppHarness.nodes().last { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null &&
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == notes
        }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        AppHarness.idle()
    }

    /** Save: the editor closes (no "Error saving" dialog) and the annotations list shows [notes]. */
    private fun assertSaved(notes: String) {
        repeat(200) { if (AppHarness.shown().any { it == "SAVE" }) AppHarness.idle() }
        assertTrue(AppHarness.shown().toString(), AppHarness.shown().none { it == "SAVE" || it.startsWith("Error saving") })
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor(notes, 20))
    }

    /** Edit opens the sheet (EditAnnotationContent); its Delete, once confirmed, removes the annotation. */
    @Test fun editOpensTheSheetWhoseDeleteRemovesTheAnnotation() {
        openEditor()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Delete", 20))
        AppHarness.tap("Delete")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Are you sure you want to delete this annotation?", 20))
        // The dialog's own Delete: its window comes after the editor's.
        AppHarness.nodes().last { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Delete" } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!()
        repeat(200) { if (AppStartTest.backend.rows("map_annotations").isNotEmpty()) AppHarness.idle() }
        assertTrue(AppStartTest.backend.rows("map_annotations").toString(), AppStartTest.backend.rows("map_annotations").none { it["id"] == 951L })
    }

    /** Edit, new notes, Save: the annotation's notes change on the backend (EditAnnotationViewModel.onSave), the editor closes and the list shows them. */
    @Test fun saveStoresTheEditedNotes() {
        openEditor()
        setNotes("Gate code 5522")
        AppHarness.tap("SAVE")
        repeat(200) { if (AppStartTest.backend.rows("map_annotations").none { it["notes"] == "Gate code 5522" }) AppHarness.idle() }
        assertTrue(AppStartTest.backend.rows("map_annotations").toString(),
            AppStartTest.backend.rows("map_annotations").any { it["id"] == 951L && it["notes"] == "Gate code 5522" })
        assertSaved("Gate code 5522")
    }

    /** A long press on the map opens a new annotation there; its Save adds it, which the list and the map then show. */
    @Test fun longPressAddsAnAnnotationThere() {
        val activity = AppHarness.signInToMain("driver1", "pass1").get()
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Annotations")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Gate code 4411 at the dock", 20))
        val viewModel = viewModelsOf(activity.viewModelStore).filterIsInstance<AnnotationsViewModel>().first()
        // What the map's GoogleMap hands a long press to (the host's map view never calls back itself).
        viewModel.eventBus.onMapLongClick(LatLng(45.5301, -122.6601))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("New annotation", 20))
        setNotes("Fuel at the north gate", notes = "")
        AppHarness.tap("SAVE")
        assertSaved("Fuel at the north gate")
        val markers = { viewModel.eventBus.annotationFlow.value }
        assertTrue("${markers()}", (1..100).any { AppHarness.idle(); markers().any { Math.abs(it.lat - 45.5301) < 1e-6 && Math.abs(it.lon + 122.6601) < 1e-6 } })
    }

    /** Edit, new notes, Back: the first commit's discard dialog asks; its Discard closes the editor and saves nothing. */
    @Test fun backWithChangesAsksToDiscard() {
        openEditor()
        setNotes("Gate code 5522")
        // The sheet's own back arrow (the map's top bar has one that leaves without asking).
        AppHarness.nodes().last { node ->
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Back") &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!()
        AppHarness.idle(2)
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Would you like to discard changes to the annotation", 20))
        AppHarness.tap("Discard")
        repeat(100) { if (AppHarness.shown().any { it == "SAVE" }) AppHarness.idle() }
        assertTrue(AppHarness.shown().toString(), AppHarness.shown().none { it == "SAVE" })
        assertTrue(AppStartTest.backend.rows("map_annotations").none { it["notes"] == "Gate code 5522" })
    }
}
