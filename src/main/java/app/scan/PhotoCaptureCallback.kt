/*
 * Receives CameraX image-capture results for one output file. On success it hands the file's URI
 * to the hosting activity's camera view model, and on failure it shows a short toast and logs the
 * exception.
 */
package app.scan

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import android.net.Uri
import android.widget.Toast
import app.res.R
import com.talsatro.ui.camera.CameraActivity
import java.io.File

/**
 * Image capture callback.
 *
 * @param activity  The hosting activity.
 * @param photoFile The photo capture file.
 *
 */

class PhotoCaptureCallback(
    private val activity: CameraActivity<out CameraHostBase>,
    private val photoFile: File
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // The URI is built from the file given at construction, not from the output results.
        activity.cameraViewModel.onPhotoSaved(Uri.fromFile(photoFile))
    }

    override fun onError(exc: ImageCaptureException) {
        Toast.makeText(
            activity,
            activity.getString(
                R.string.camera_failed_image_capture
            ),
            Toast.LENGTH_SHORT
        ).show()
        timber.log.Timber.e(exc, "Photo capture failed: ${exc.message}")
    }
}
