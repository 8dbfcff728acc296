/*
 * Bundles six unrelated hand-offs into one Runnable, chosen by kind, with two untyped values that
 * run() casts per branch. Each branch takes its receiver from one value and its argument from the
 * other, so callers must pair kind with the right types.
 */
package app.tasks

import android.hardware.camera2.CameraDevice
import android.view.Window
import app.announcements.MapAnnotationsRepo
import app.camera.CaptureSession
import app.camera.CaptureSessionImpl
import app.cameracompat.DeviceCompat
import app.integration.ResultCallback
import app.playback.EventForwarder
import app.playerevents.PlayerEvent
import com.talsatro.base.api.models.MapAnnotationsResponse
import io.sentry.android.core.internal.util.q_2
import io.sentry.l2_2

// Runs one of several small tasks, selected by kind, on the two captured values.
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val resultCallback = second as ResultCallback
                val holder = first as ResultHolder
                try {
                    // An Exception from compute() goes to setException instead of escaping run(),
                    // so a failed computation reaches the callback as an error.
                    resultCallback.setResult(holder.compute())
                } catch (e: Exception) {
                    resultCallback.setException(e)
                }
            }
            1 -> {
                val owner = first as MapAnnotationsRepo
                val response = second as MapAnnotationsResponse
                // Every stored annotation is cleared before the response's results are inserted,
                // so the table holds only the latest response rather than a merge with older rows.
                owner.annotationDao().clearAll()
                owner.annotationDao().syncInsert(response.getResults())
            }
            2 -> {
                val listener0 = first as q_2
                val window = second as Window
                // Only windows not tracked yet get the frame metrics listener.
                if (listener0.s.add(window)) {
                    try {
                        listener0.x0?.let { window.addOnFrameMetricsAvailableListener(it, listener0.X) }
                    } catch (e: Throwable) {
                        listener0.A.d(l2_2.ERROR, "Failed to add frameMetricsAvailableListener", e)
                    }
                }
            }
            3 -> {
                val manager = first as EventForwarder
                val player = manager.listener.player
                player.eventSink.dispatch(second as PlayerEvent)
            }
            4 -> {
                (first as CaptureSessionImpl).stateCallback!!.onReady(second as CaptureSession)
            }
            else -> {
                val callback = first as DeviceCompat.StateCallbackWrapper
                callback.wrapped.onOpened(second as CameraDevice)
            }
        }
    }
}
