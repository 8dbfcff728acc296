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

    /** Edit opens the sheet (EditAnnotationContent); its Delete, once confirmed, removes the annotation. */
    @Test fun editOpensTheSheetWhoseDeleteRemovesTheAnnotation() {
        openEditor()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Delete", 20))
        AppHarness.tap("Delete")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Delete this annotation?", 20))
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
        // The Notes field is the editable one that shows the annotation's notes.
        AppHarness.nodes().last { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null &&
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == "Gate code 4411 at the dock"
        }.config[SemanticsActions.SetText].action!!(AnnotatedString("Gate code 5522"))
        AppHarness.idle()
        AppHarness.tap("SAVE")
        repeat(200) { if (AppStartTest.backend.rows("map_annotations").none { it["notes"] == "Gate code 5522" }) AppHarness.idle() }
        assertTrue(AppStartTest.backend.rows("map_annotations").toString(),
            AppStartTest.backend.rows("map_annotations").any { it["id"] == 951L && it["notes"] == "Gate code 5522" })
    }
}
