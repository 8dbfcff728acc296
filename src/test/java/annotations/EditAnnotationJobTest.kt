package annotations

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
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
import org.robolectric.annotation.Config
import testing.AppHarness

/** Job 24: an annotation opened from the annotations list shows the edit sheet's body, whose Delete removes it. */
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

    /** Types [text] into the Notes field, the editable one that shows the annotation's notes. */
    private fun setNotes(text: String) {
        AppHarness.nodes().last { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null &&
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == "Gate code 4411 at the dock"
        }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        AppHarness.idle()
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

    /** Edit, new notes, Save: the annotation's notes change on the backend (EditAnnotationViewModel.onSave). */
    @Test fun saveStoresTheEditedNotes() {
        openEditor()
        setNotes("Gate code 5522")
        AppHarness.tap("SAVE")
        repeat(200) { if (AppStartTest.backend.rows("map_annotations").none { it["notes"] == "Gate code 5522" }) AppHarness.idle() }
        assertTrue(AppStartTest.backend.rows("map_annotations").toString(),
            AppStartTest.backend.rows("map_annotations").any { it["id"] == 951L && it["notes"] == "Gate code 5522" })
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
