package annotations

import com.talsatro.android.AppStartTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RobolectricTestRunner
import testing.AppHarness
import app.maps2.MapCameraUpdate2
import com.talsatro.android.viewModelsOf
import ui.maps.annotations.AnnotationsViewModel

/** The map annotations (drawer, Annotations), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AnnotationsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** The drawer's Annotations item opens the annotations screen, whose sheet lists the customer's annotations. */
    @Test fun annotationsListTheCustomersAnnotations() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Annotations")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Search Markers", 20))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Gate code 4411 at the dock", 20))
    }

    /**
     * The filter button's menu: a category chip refilters the sheet's list (the handler reruns its search on the filter
     * change; a second category chip replaces the first), and the full-screen button then frames only the annotations that pass the filter (LayerBoundsCompute).
     */
    @Test fun aCategoryFilterRefiltersTheList() {
        val activity = AppHarness.signInToMain("driver1", "pass1").get()
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Annotations")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Gate code 4411 at the dock", 20))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Park behind the loading ramp", 20))
        // The filter button: the upper of the two unlabelled buttons at the toolbar's right end.
        val buttons = AppHarness.nodes().filter { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().all { it.isEmpty() }
        }
        val right = buttons.maxOf { it.boundsInRoot.right }
        val rightButtons = buttons.filter { it.boundsInRoot.right == right }
        rightButtons.minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!()
        AppHarness.idle(2)
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Parking", 20))
        AppHarness.tap("Note")
        AppHarness.tap("Parking")
        AppHarness.tap("Done")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Park behind the loading ramp", 20))
        repeat(300) { if (AppHarness.shown().contains("Gate code 4411 at the dock")) AppHarness.idle() }
        assertTrue(AppHarness.shown().toString(), "Gate code 4411 at the dock" !in AppHarness.shown())
        assertTrue(AppHarness.shown().toString(), "Park behind the loading ramp" in AppHarness.shown())
        // The full-screen button (the lower one) frames the parking annotation (45.5236) without the gate code's (45.5231).
        rightButtons.maxBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!()
        val handler = viewModelsOf(activity.viewModelStore).filterIsInstance<AnnotationsViewModel>().first().eventBus
        val south = { (handler.events.replayCache.last().events.single() as MapCameraUpdate2.BoundsUpdate).bounds.southWest.lat }
        assertTrue("${handler.events.replayCache}", (1..100).any { AppHarness.idle(); south() > 45.5233 })
    }
}
