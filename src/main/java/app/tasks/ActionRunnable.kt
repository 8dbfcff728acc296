/*
 * Packs one of five unrelated actions into a single Runnable: the kind code picks a branch, and
 * run() casts the two captured values to the types that branch needs. Each kind must be paired
 * with matching values, because a mismatch only fails with a cast exception when run() executes.
 */
package app.tasks

import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import app.camera.SurfaceRequestImpl
import app.cameracompat.SessionCompat
import app.surfaces.ReleaseCallback
import app.surfaces.SurfaceUtil
import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.actions.VisualGuideBase

// Runs one of several small actions, selected by kind, on the two captured values.
class ActionRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val runnable = first as IntentProcessor
                val intent = second as Intent
                runnable.process(intent)
            }
            1 -> {
                val controller = first as DefaultSpecialEffectsController.c_2
                val operation = second
                controller.a()
                // Kind 1 never casts the second value; it only appears in the verbose log message,
                // which is skipped unless FragmentManager logging is enabled.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v(
                        "FragmentManager",
                        "Transition for operation $operation has completed"
                    )
                }
            }
            2 -> {
                val guide = first as VisualGuideBase
                val command = second as PendoCommand
                VisualGuideBase.e(guide, command)
            }
            3 -> {
                // The request's surfaces are released before the callback is notified; a null
                // callback means only the release happens.
                SurfaceUtil.release((first as SurfaceRequestImpl).surfaces)
                (second as ReleaseCallback?)?.onReleased()
            }
            else -> {
                // Every kind other than 0 to 3 lands here, so an unknown code is treated as the
                // session-closed case.
                val listener = first as SessionCompat.StateCallbackWrapper
                listener.wrapped.onClosed(second as CameraCaptureSession)
            }
        }
    }
}
