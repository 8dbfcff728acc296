package app.scan

import android.net.Uri
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.MutableLiveData
import app.api2.createBufferedChannel
import com.talsatro.base.scanner.CameraScanManager
import com.talsatro.ui.BaseViewModel
import org.koin.core.component.get

abstract class CameraHostBase: BaseViewModel() {
    val component = createBufferedChannel<Any>()

    /**
     * What the camera does; a scanner sets SCAN once it is ready. Starts paused.
     */
    val cameraState = MutableLiveData(CaptureMode.PAUSED)

    /**
     * Resolved from Koin on first access, not when the view model is built.
     */
    val cameraScanManager: CameraScanManager by lazy {
        get()
    }

    abstract fun configureOptions(options: ProcessCameraProvider)

    /**
     * Called when the photo is saved.
     */
    open fun onPhotoSaved(uri: Uri){}
}
