/*
 * Signs a driver in, opens the drawer's Documents list and checks that tapping the document image
 * starts DocumentViewerActivity with document 602 left in the Koin-held DocumentHolder. The
 * backend is touched once for the class; each test prepares the harness first and stops it
 * afterwards.
 */
package app.document

import com.talsatro.android.AppStartTest
import com.talsatro.android.ui.documents.DocumentViewerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppHarness

/** The driver's documents from the drawer, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DocumentsJobTest {
    companion object {
        /**
         * Reading AppStartTest.backend before the first test gets it ready for the whole class;
         * the value itself is discarded.
         */
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** Documents lists the driver's two documents (one without an image); the one with an image opens full screen. */
    @Test fun documentOpensInTheViewer() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        AppHarness.tap("Documents")
        // This error text belongs to the document without an image, so seeing it shows that the
        // list has loaded.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("The document could not be loaded", 30))
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Document image", 10))
        AppHarness.tap("Document image")
        AppHarness.nextStartedOf(DocumentViewerActivity::class.java)
        // 602 is expected as the id of the one document with an image.
        assertEquals(602L, GlobalContext.get().get<DocumentHolder>().document?.id)
    }
}
