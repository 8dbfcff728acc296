/*
 * Base activity for camera screens: it asks for camera permission and stacks a CameraX PreviewView
 * and a GraphicOverlay, with the subclass's drawCameraContent drawn after them. While resumed, it
 * follows the view model's cameraState. PAUSED unbinds every use case and drops the analyzer, SCAN
 * attaches a BarcodeAnalyzer before starting the pipeline, and any other state shows the preview
 * without analysis. startCameraPipeline binds preview, analysis and capture to the back camera on
 * the main thread, then hands the provider to configureOptions. cameraEnabled keeps the pipeline
 * from rebinding until PAUSED clears it, and onDestroy shuts both executors down.
 */
package com.talsatro.ui.camera

import analysis.BarcodeAnalyzer
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Vibrator
import android.util.Size
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.scan.ActiveScan
import app.scan.CameraHostBase
import app.scan.CaptureMode
import androidx.lifecycle.asFlow
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.talsatro.R
import com.talsatro.base.scanner.CameraScan
import com.talsatro.ui.BaseActivity
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import settings.CameraSettings

abstract class CameraActivity<T : CameraHostBase> : BaseActivity(), ActivityResultCallback<Boolean> {

    val cameraExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    val imageAnalyzerExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    // Barcode formats the scanner looks for
    open val detectorOptions: BarcodeScannerOptions.Builder =
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_PDF417, Barcode.FORMAT_CODE_128)

    val imageProcessor: BarcodeScanner by lazy {
        // The manifest's MlKitInitProvider does this at start on a device; hosts that create no
        // content providers (Robolectric) need it before the first client.
        MlKitContext.initializeIfNeeded(applicationContext)
        BarcodeScanning.getClient(detectorOptions.build())
    }
    /**
     * Analysis use case reused by every binding; KEEP_ONLY_LATEST drops frames that arrive while
     * the analyzer is busy and delivers only the newest, and 1920x1080 is a target that CameraX
     * may adjust to a supported size.
     */
    val camera: ImageAnalysis = ImageAnalysis.Builder()
        .setTargetResolution(Size(1920, 1080))
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()

    var cameraProviderHolder: ProcessCameraProvider? = null
    var cameraBinding: ProcessCameraProvider? = null
    var pipeline: ImageCapture? = null

    /** Where photos taken here are kept until their upload. */
    val photoDirectory: java.io.File
        get() = java.io.File(filesDir, "photos").apply { mkdirs() }

    var destroyed = false

    val REQUIRED_PERMISSIONS = arrayOf(android.Manifest.permission.CAMERA)

    abstract val cameraViewModel: T

    /**
     * The grant result is ignored because startCameraPipeline checks the permission again; passing
     * true makes a denial show the error toast.
     */
    final override fun onActivityResult(result: Boolean) {
        startCameraPipeline(true)
    }

    /**
     * Lazy, but first read in onCreate, which is early enough for registerForActivityResult, since
     * it must be called before the activity reaches STARTED.
     */
    val requestPermissionsLauncher by lazy {
        registerForActivityResult(ActivityResultContracts.RequestPermission(), this)
    }

    val vibrator: Vibrator? by lazy { getSystemService(Vibrator::class.java) }

    /**
     * Becomes true the first time SCAN arrives and is never reset; onDestroy uses it to decide
     * whether to close the scanner.
     */
    var cameraBound = false

    /**
     * True once the use cases are bound; PAUSED resets it so the next SCAN or preview state binds
     * them again.
     */
    var cameraEnabled = false

    var previewView: PreviewView? = null

    var graphicOverlay: GraphicOverlay? = null

    open val cameraAllowed: Boolean = true

    val cameraSettings: Lazy<CameraSettings> = lazy { CameraSettings() }

    /**
     * LinkedHashSet keeps listeners in insertion order and ignores a second add of the same one.
     */
    val listeners = LinkedHashSet<ActiveScan>()

    @Composable
    abstract fun drawCameraContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched on each creation; the answer arrives in onActivityResult, which starts the
        // pipeline.
        requestPermissionsLauncher.launch(android.Manifest.permission.CAMERA)
        setContent {
            Box(modifier = Modifier.fillMaxSize()) {
                // The views are kept so startCameraPipeline can reach the preview's surface
                // provider; the overlay, added second, sits above the preview.
                previewView = PreviewView(LocalContext.current).also { view ->
                    AndroidView(factory = { view }, modifier = Modifier.fillMaxSize())
                }
                graphicOverlay = GraphicOverlay(LocalContext.current).also { overlay ->
                    AndroidView(factory = { overlay }, modifier = Modifier.fillMaxSize())
                }
            }
            drawCameraContent()
        }
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the activity leaves RESUMED and
            // restarts it on return, so state changes are handled only while the activity is in
            // front.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                cameraViewModel.cameraState.asFlow().collect { state ->
                    timber.log.Timber.d("Camera -> ${state.name}")
                    when (state) {
                        CaptureMode.PAUSED -> {
                            cameraEnabled = false
                            cameraBinding?.unbindAll()
                            camera.clearAnalyzer()
                        }

                        CaptureMode.SCAN -> {
                            cameraBound = true
                            // The analyzer is set before the pipeline starts, so frames reach it
                            // from the first bind; if the camera is already enabled, it applies to
                            // the running binding.
                            camera.setAnalyzer(imageAnalyzerExecutor, BarcodeAnalyzer(this@CameraActivity))
                            startCameraPipeline(false)
                        }

                        // Preview only, without barcode analysis
                        else -> {
                            camera.clearAnalyzer()
                            startCameraPipeline(false)
                        }
                    }
                }
            }
        }
    }

    open fun onCameraScan(camera: CameraScan) {}

    /** Whether boxes are drawn over the barcodes found in each frame. */
    open fun canStartCamera(): Boolean = true

    final override fun onDestroy() {
        super.onDestroy()
        camera.clearAnalyzer()
        cameraExecutor.shutdown()
        imageAnalyzerExecutor.shutdown()
        destroyed = true
        // Checking cameraBound keeps onDestroy from reading the lazy imageProcessor when SCAN was
        // never reached, which would create a client only to close it.
        if (cameraBound) {
            imageProcessor.close()
        }
    }

    fun startCameraPipeline(requestPermissionsIfRequired: Boolean) {
        // all over a one-element array, so this is true only when CAMERA is granted.
        val allPermissionsGranted = REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allPermissionsGranted && !cameraEnabled) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            // The listener runs on the main executor once the provider future completes, so
            // binding and the cameraEnabled update happen on the main thread while this method
            // returns at once.
            cameraProviderFuture.addListener(/* listener = */ {
                val provider = cameraProviderFuture.get()
                cameraBinding = provider
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView?.surfaceProvider)
                // Unbinding first lets a rebind from a new state replace the earlier use cases
                // instead of adding to them.
                provider.unbindAll()
                // Photos are taken through pipeline, so it is bound with the preview.
                val capture = ImageCapture.Builder().build()
                pipeline = capture
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, camera, capture)
                cameraEnabled = true
                // configureOptions receives the provider only after the use cases are bound.
                cameraViewModel.configureOptions(provider)
            }, /* executor = */ ContextCompat.getMainExecutor(this))
            return
        }

        // Reached when a permission is missing or the camera is already running
        if (requestPermissionsIfRequired) {
            Toast.makeText(this, getString(R.string.permission_error), Toast.LENGTH_SHORT).show()
        }
    }
}
