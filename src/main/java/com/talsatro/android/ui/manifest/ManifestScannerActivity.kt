/*
 * Camera screen that scans one barcode for a manifest stop and lets the user accept or cancel it.
 * Each scan pauses capture and writes a result or an error into the shared view model's viewState.
 * StopSheetScreen renders that state and calls back into ScanCancelFunction or ScanAcceptFunction.
 */
package com.talsatro.android.ui.manifest

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.scan.CaptureMode
import com.talsatro.base.scanner.CameraScan
import com.talsatro.base.scanner.PDF417Scan
import com.talsatro.ui.camera.CameraActivity
import app.manifest.ErrorState
import app.manifest.ScanResult
import app.manifest.ScannerFragment
import app.manifest.StopSheetScreen
import org.koin.android.ext.android.inject

class ManifestScannerActivity : CameraActivity<ScannerFragment>() {

    private val screenName = "ManifestScanner"
    override fun getScreenTag(): String = screenName

    /**
     * The options are built once and limited to a single barcode format. Every read of
     * detectorOptions returns this same builder.
     */
    private val scanConfig = BarcodeScannerOptions.Builder().apply {
        setBarcodeFormats(2048)
    }
    override val detectorOptions: BarcodeScannerOptions.Builder
        get() = scanConfig

    private val viewModelLazy = inject<ScannerFragment>()
    override val cameraViewModel: ScannerFragment
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraViewModel.handleFinishFlow()
    }

    @Composable
    override fun drawCameraContent() {
        val vs = cameraViewModel.viewState.value
        // The cancel and accept callbacks are remembered per view model, so recomposition reuses
        // them. The finish callback is rebuilt on each composition.
        StopSheetScreen(
            vs,
            ScannerFinishFunction(this),
            remember(cameraViewModel) { ScanCancelFunction(cameraViewModel) },
            remember(cameraViewModel) { ScanAcceptFunction(cameraViewModel) }
        )
    }

    override fun onCameraScan(camera: CameraScan) {
        cameraViewModel.run {
            cameraState.postValue(CaptureMode.PAUSED)
            // Only a PDF417Scan that passes isValid becomes a ScanResult carrying its tracking
            // number, display data and the scan itself. Anything else shows ErrorState. Capture
            // stays paused in both cases until the cancel callback resumes it.
            viewState.value = when {
                camera is PDF417Scan && camera.isValid() -> ScanResult(
                    camera.trackingNumber,
                    camera.displayableData(),
                    camera
                )
                else -> ErrorState()
            }
        }
    }
}
