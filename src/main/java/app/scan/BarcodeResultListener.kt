/*
 * Handles the barcode-detection result for one camera frame. It clears the overlay's boxes and
 * drops expired entries from the activity's active scans, then turns each barcode that has raw
 * bytes into a camera scan. A scan is reported to the activity only when no equal scan is still
 * active, so a repeated barcode stays silent for six seconds. Bounding boxes are redrawn for every
 * detection while the camera may start. The frame's image and proxy are closed on every path.
 */
package app.scan

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode
import android.media.Image
import android.os.SystemClock
import android.widget.Toast
import app.res.R
import com.talsatro.base.scanner.GenericScan
import com.talsatro.base.scanner.PDF417Scan
import com.talsatro.ui.camera.BoundingBoxGraphic
import com.talsatro.ui.camera.CameraActivity

/**
 * The listener for completion of the processing of a camera image for barcodes.
 *
 * @param image The camera image, closed once processing has completed.
 */

class BarcodeResultListener(
    private val activity: CameraActivity<*>,
    private val image: Image,
    private val proxy: ImageProxy) : OnCompleteListener<List<Barcode>> {
    override fun onComplete(task: Task<List<Barcode>>) {

        // A destroyed activity gets no overlay or scan updates, but the frame is still closed so
        // it is released.
        if (activity.destroyed) {
            image.close()
            proxy.close()
            return
        }
        val graphicOverlay = activity.graphicOverlay
        if (graphicOverlay != null) {
            // The overlay's lock is held while clearing, so code holding the same lock never sees
            // a half-changed list; the previous frame's boxes go before new ones are added.
            synchronized(graphicOverlay.lock) {
                graphicOverlay.graphics.clear()
            }
            graphicOverlay.postInvalidate()
        }
        activity.graphicOverlay?.postInvalidate()

        val isExpired: (ActiveScan) -> Boolean = ActiveScanFilter(activity)
        // Entries whose expiration has already passed are removed first, so an expired scan no
        // longer blocks the same barcode below.
        activity.listeners.removeIf(isExpired)

        if (task.isSuccessful) {
            task.result.forEach { barcode ->
                if (barcode.rawBytes?.copyOf() != null) {
                    val bytes = barcode.rawBytes?.copyOf()!!
                    val cameraScan =
                        // 2048 is the PDF417 barcode format
                        if (barcode.format == 2048)
                            PDF417Scan(
                                bytes,
                                barcode.displayValue ?: "",
                                barcode.format
                            )
                        else
                            GenericScan(
                                bytes,
                                barcode.displayValue ?: "",
                                barcode.format
                            ).checkForFedEx1D()
                    timber.log.Timber.i("Camera -> $cameraScan")
                    activity.cameraSettings.value
                    // Expiration is six seconds after now; for example, a barcode found at 10000
                    // ms elapsed expires at 16000 ms.
                    val activeScan = ActiveScan(
                        cameraScan,
                        SystemClock.elapsedRealtime() + 6000
                    )
                    // ActiveScan equality compares only the camera scan, so an equal barcode seen
                    // again at 14000 ms is neither reported nor logged, while one seen after 16000
                    // ms is.
                    if (!activity.listeners.contains(activeScan)) {
                        activity.listeners.add(activeScan)
                        cameraScan.log()
                        activity.messageBusLazy.value.logNamedEvent("barcode_scanner_scanned")
                        activity.onCameraScan(cameraScan)
                    }
                    if (activity.canStartCamera()) {
                        val overlay = activity.graphicOverlay
                        if (overlay != null) {
                            val graphic = BoundingBoxGraphic(overlay, barcode)
                            synchronized(overlay.lock) {
                                overlay.graphics.add(graphic)
                            }
                        }
                    }
                }
            }
        } else {
            activity.messageBusLazy.value.logNamedEvent("barcode_scanner_error")
            Toast.makeText(
                activity,
                activity.getString(R.string.camera_failed_barcode_process),
                Toast.LENGTH_SHORT
            ).show()
        }
        image.close()
        proxy.close()
    }
}
