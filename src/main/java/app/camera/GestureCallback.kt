/*
 * Groups callbacks that cast target to what each one acts on, with kind read only by accept to
 * choose between two handlers. It forwards postview images from an image source to the capture
 * stage's postview edge while a job is active. It also stores the completer for a result listener,
 * evaluates a curve, and switches the navigation map to free camera mode on pinch or rotate
 * gestures.
 */
package app.camera

import adapter.CallbackFutures

import app.camera.analysis.CameraLog

import app.support.ImageSource

import com.google.firebase.perf.config.RemoteConfigManager
import com.here.sdk.core.Angle
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.PinchRotateListener

import curves.CurveParams
import curves.Curves
import curves.DoubleOperator

import java.util.Objects

import app.logging.Logger2

import org.json.JSONException
import org.json.JSONObject

import pipeline.CapturePipeline

import sdk.pendo.io.actions.VisualGuideBase

import tasks.SuccessListener

import app.navigation.CameraMode
import app.navigation.NavigationMap

class GestureCallback(
    val target: Any?,
    val kind: Int
) : ImageSource.Listener, SuccessListener<Any?>, DoubleOperator, PinchRotateListener,
    sdk.pendo.io.d6.e_2<Any?>, CallbackFutures.Resolver<Any?> {

    @Throws(InterruptedException::class, JSONException::class)
    override fun accept(o1: Any?) {
        when (kind) {
            4 -> VisualGuideBase.a(target as VisualGuideBase?, o1 as Boolean?)
            else -> sdk.pendo.io.f9.a_2.h(target as JSONObject?, o1 as Boolean)
        }
    }

    /**
     * Keeps the completer on the ResultListener so its result can be completed later; the string
     * is the tag returned to CallbackFutures.
     */
    override fun attach(a1: CallbackFutures.Completer<Any?>?): Any? {
        (target as CapturePipeline.ResultListener).completer = a1
        return "waitFor3AResult"
    }

    override fun transform(d: Double): Double {
        val points = Curves.POINTS
        return Curves.evaluate(target as CurveParams?, d)
    }

    override fun onImageAvailable(l0: ImageSource) {
        val s = target as CaptureStage
        try {
            val image = l0.acquireLatest()
            // A null image is ignored.
            if (image != null) {
                // With no current job there is no request for the image, so it is closed here
                // rather than forwarded.
                if (s.currentJob == null) {
                    CameraLog.warn("CaptureNode", "Postview image is closed due to request completed or aborted")
                    image.close()
                    return
                }
                val processor = s.output
                // requireNonNull throws NullPointerException if output is unset while a job
                // exists.
                Objects.requireNonNull(processor)
                val consumer = processor.postviewEdge
                val request = s.currentJob
                // The image is handed on unclosed, paired with the current job, to the postview
                // edge consumer.
                consumer.accept(PostviewPacket(request, image))
            }
        } catch (e1: IllegalStateException) {
            CameraLog.error(e1, "CaptureNode", "Failed to acquire latest image of postview")
        }
    }

    override fun onPinchRotate(
        state: GestureState,
        point: Point2D,
        point2: Point2D,
        scale: Double,
        angle: Angle
    ) {
        val s = target as NavigationMap
        Logger2.instance.i("Pinch/rotate at: " + scale + ", " + point)
        // Every pinch or rotate, in any gesture state, switches the map to FREE mode; scale and
        // the first point are only logged.
        s.setMode(CameraMode.FREE)
    }

    override fun onSuccess(o1: Any?) {
        RemoteConfigManager.b(target as RemoteConfigManager?, o1 as Boolean?)
    }
}
