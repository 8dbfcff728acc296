/*
 * Camera host for scanning that holds the current scan UI state, starting idle, and sets the
 * camera state to scan mode once the camera is configured.
 */
package app.manifest

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.camera.lifecycle.ProcessCameraProvider
import app.scan.CameraHostBase
import app.scan.CaptureMode

class ScannerFragment : CameraHostBase() {
    val viewState: MutableState<ScanUiState> = mutableStateOf(IdleState())

    override fun configureOptions(options: ProcessCameraProvider) {
        timber.log.Timber.v("Camera started")
        cameraState.postValue(CaptureMode.SCAN)
    }
}
