package analysis

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.scan.BarcodeResultListener
import com.google.mlkit.vision.common.InputImage
import com.talsatro.ui.camera.CameraActivity

/**
 * Passes each camera frame to the activity's barcode scanner. The frame stays open until
 * BarcodeResultListener has handled the result, which closes it.
 */
class BarcodeAnalyzer(private val activity: CameraActivity<*>) : ImageAnalysis.Analyzer {

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        if (image == null || activity.destroyed) {
            imageProxy.close()
            return
        }
        val rotation = imageProxy.imageInfo.rotationDegrees
        // The overlay maps boxes from the upright image, so a quarter turn swaps width and height.
        if (rotation == 0 || rotation == 180) {
            activity.graphicOverlay?.setImageSourceInfo(imageProxy.width, imageProxy.height, false)
        } else {
            activity.graphicOverlay?.setImageSourceInfo(imageProxy.height, imageProxy.width, false)
        }
        activity.imageProcessor.process(InputImage.fromMediaImage(image, rotation))
            .addOnCompleteListener(BarcodeResultListener(activity, image, imageProxy))
    }
}
