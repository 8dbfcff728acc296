package app.scan

import android.os.SystemClock
import com.talsatro.ui.camera.CameraActivity

/**
 * Checks whether an active scan has expired.
 *
 * @param activity The hosting activity.
 */

class ActiveScanFilter(
    private val activity: CameraActivity<*>
) : (ActiveScan) -> Boolean {
    override fun invoke(scan: ActiveScan): Boolean {
        activity.cameraSettings.value
        // True once the expiration has passed, on the same elapsed-realtime clock used to set it.
        return scan.expiration < SystemClock.elapsedRealtime()
    }
}
