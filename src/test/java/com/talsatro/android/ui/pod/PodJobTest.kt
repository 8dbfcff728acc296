package com.talsatro.android.ui.pod

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.camera.core.ImageCapture
import app.scan.PhotoCaptureCallback
import com.talsatro.base.api.models.packages.OfflinePackageProof
import com.talsatro.base.api.models.packages.OfflinePackageProofDao
import com.talsatro.base.api.models.StopsDao
import app.repo.CustomerPreferenceRepo
import com.talsatro.android.AppStartTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppHarness
import java.io.File

/** Proof of delivery from the manifest, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PodJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() { AppStartTest.backend }
    }

    @Before fun prepare() = AppHarness.prepare()

    @After fun tearDown() = AppHarness.stop()

    /** With proof of delivery on (customer settings override), a stop's deliver chip at the stop opens POD with the stop's packages. */
    @Test fun deliverChipOpensProofOfDelivery() {
        AppHarness.signInToMain("driver1", "pass1")
        assertTrue(AppHarness.waitFor("Ana Ruiz", 20))
        // The override is stored once the session is up and before the manifest opens: its view model, made when the
        // screen opens, reads the customer with it.
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<CustomerPreferenceRepo>().emitConfigsData()
            koin.get<CustomerPreferenceRepo>().savePreference("customer_settings_override_key", true)
            koin.get<CustomerPreferenceRepo>().savePreference("logistics-delivery-confirmation-enhanced", true)
        }
        // The driver stands at the first stop (the delivery radius check).
        AppHarness.locate(45.5202, -122.6742)
        AppHarness.tap("Manifest")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Seq", 30))
        // The manifest reads the customer once, beside its stops; where the stops came first, the rows are drawn again
        // (a sort there and back) once it is in.
        repeat(10) { if (!AppHarness.waitFor("Scan Delivery", 3)) repeat(2) { AppHarness.tap("Seq") } }
        // With POD on, an open stop's row offers the scan chip in place of the delivered and attempted chips.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Scan Delivery", 60))
        AppHarness.tap("Scan Delivery")
        val pod = AppHarness.nextStartedOf(PODActivity::class.java)
        val activity = Robolectric.buildActivity(PODActivity::class.java, pod).setup().get()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("1Z0001", 30))
        for (text in listOf("C. Park", "1Z0002", "Enter tracking ID", "Complete"))
            assertTrue(AppHarness.shown().toString(), text in AppHarness.shown())
        // A label that could not be scanned is typed by hand, then the package gets an attempt code from the picker.
        AppHarness.tap("Enter tracking ID")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Tracking ID", 10))
        AppHarness.nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("1Z0001"))
        AppHarness.idle(3)
        AppHarness.tap("OK")
        // Completed as delivered, the stop asks for a photo: the camera's capture callback shows its preview, whose grey
        // first button retakes the photo and whose second keeps it for the review; back returns to the packages.
        AppHarness.tap("Complete")
        val capture = { PhotoCaptureCallback(activity, File(activity.cacheDir, "proof.jpg")).onImageSaved(ImageCapture.OutputFileResults(null)) }
        capture()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Use photo", 10))
        AppHarness.tap("Retake")
        assertTrue(AppHarness.shown().toString(), (1..20).any { AppHarness.idle(); "Use photo" !in AppHarness.shown() })
        capture()
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Use photo", 10))
        AppHarness.tap("Use photo")
        assertTrue(AppHarness.shown().toString(), (1..20).any { AppHarness.idle(); "Use photo" !in AppHarness.shown() && "Retake" in AppHarness.shown() })
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.idle(3)
        AppHarness.tap("1Z0001")
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Customer Security Delay", 10))
        AppHarness.tap("Customer Security Delay")
        AppHarness.tap("Complete")
        // Every scanned package is attempted: the review, whose first chip submits.
        assertTrue(AppHarness.shown().toString(), AppHarness.waitFor("Remove stops", 10))
        AppHarness.tap("Remove stops")
        // The proof is stored for the upload worker, and the stop counts as attempted.
        val proofs = GlobalContext.get().get<OfflinePackageProofDao>()
        var stored = emptyList<OfflinePackageProof>()
        repeat(100) { if (stored.isEmpty()) { AppHarness.idle(); stored = runBlocking { proofs.getOfflinePackages(21) } } }
        assertEquals(listOf("01"), stored.single().codeMap.values.toList())
        val stop = runBlocking { GlobalContext.get().get<StopsDao>().getStop(stored.single().stopId) }
        assertNotNull(stop.deliveryAttempted)
        // The upload it queued ("sync_pod", after a delay and once online) marks the package's status on the backend.
        val app = RuntimeEnvironment.getApplication()
        val upload = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_pod").get().single()
        val workManager = WorkManagerImpl.getInstance(app)
        WorkLauncherImpl(workManager.processor, workManager.workTaskExecutor)
            .startWork(StartStopToken(WorkGenerationalId(upload.id.toString(), upload.generation)), null)
        val status = { AppStartTest.backend.rows("stop_packages").single { it["id"] == 201L }["driver_status"] as? Map<*, *> }
        repeat(200) { if (status() == null) AppHarness.idle() }
        assertEquals("01", status()?.get("carrier_code"))
        // The worker removes the sent proof after the backend took it.
        assertTrue((1..100).any { AppHarness.idle(); runBlocking { proofs.getOfflinePackages(21) }.isEmpty() })
    }
}
