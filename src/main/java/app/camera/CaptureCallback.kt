/*
 * Holds several unrelated one-method callbacks in one class. Each instance carries a kind code and
 * two untyped slots, target and arg, and each override casts them to the types it needs, so a
 * mismatch fails with ClassCastException when the callback runs. Only apply branches on kind: it
 * either builds a picture-taking future from a capture spec or checks the surfaces gathered for a
 * capture session.
 */
package app.camera

import adapter.CallbackFutures

import app.camera.analysis.CameraLog

import app.support.CaptureSpec
import app.support.DeferredSurface
import app.support.ImageSource

import android.content.Intent
import android.os.RemoteException

import androidx.car.app.IStartCarApp
import androidx.car.app.notification.CarAppNotificationBroadcastReceiver
import androidx.car.app.utils.RemoteUtils

import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.location.LocationEngine
import com.here.sdk.mapview.MapCamera
import com.here.sdk.mapview.MapCameraAnimation
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapMeasure
import com.here.time.Duration

import concurrent.ObservableFuture

import effects.EffectConfig
import effects.EffectSession

import futures.AsyncTransform
import futures.FutureUtils
import futures.ImmediateFuture

import java.util.ArrayList
import java.util.Objects

import app.logging.Logger2

import app.callback.DelegatingCallback

import processing.SnapshotResolver

import sdk.pendo.io.actions.handlers.PendoGlobalCommandHandler
import sdk.pendo.io.models.StepModel

import pipeline.Store

import app.navigation.NavigationMap

/**
 * The constructor caller must choose target and arg to match whichever interface method will be
 * invoked; for apply, kind 1 means picture taking and any other value means surface checking.
 */
class CaptureCallback(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : ImageSource.Listener, AsyncTransform<Any?, Any?>, RemoteUtils.b_2<Any?>, com.here.sdk.core.threading.Runnable,
    MapCamera.DryCameraUpdateCallback, sdk.pendo.io.d6.e_2<Any?> {

    /**
     * Casts target to String, arg to StepModel and the incoming value to Boolean, then hands all
     * three to PendoGlobalCommandHandler.m.
     */
    override fun accept(o: Any?) {
        PendoGlobalCommandHandler.m(target as String?, arg as StepModel?, o as Boolean?)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): ObservableFuture<Any?> =
        when (kind) {
            // Kind 1: arg must be a non-empty list whose first element is a CaptureSpec.
            1 -> {
                val v1 = o as Void?
                val s = target as EffectSession
                val list = arg as ArrayList<*>
                val b1 = (list[0] as CaptureSpec).options
                // The default of 100 is kept whenever retrieve throws IllegalArgumentException.
                var mcFormatPictureUseCase: Any? = 100
                try {
                    mcFormatPictureUseCase = b1.retrieve(CaptureSpec.QUALITY_OPTION)
                } catch (e: IllegalArgumentException) {
                }
                // requireNonNull fails only if retrieve returned null; a stored value that is not
                // an Int fails the cast first.
                val i1: Int = Objects.requireNonNull(mcFormatPictureUseCase as Int?)
                val b2 = (list[0] as CaptureSpec).options
                // Rotation falls back to 0 in the same way, so a spec holding only quality 90
                // yields i1 = 90 and i2 = 0.
                var mcHeightPictureUseCase: Any? = 0
                try {
                    mcHeightPictureUseCase = b2.retrieve(CaptureSpec.ROTATION_OPTION)
                } catch (e: IllegalArgumentException) {
                }
                val i2: Int = Objects.requireNonNull(mcHeightPictureUseCase as Int?)
                // A null processorNode means there is nothing to send the snapshot to, so the
                // failed-future branch is taken.
                val t = (s.state.config as EffectConfig).processorNode
                if (t != null) {
                    val a1 = t.processor
                    FutureUtils.nonCancellable(CallbackFutures.getFuture(SnapshotResolver(a1, i1, i2))) as ObservableFuture<Any?>
                } else {
                    // The method returns an already failed future instead of throwing, so callers
                    // see the error through the future chain.
                    ImmediateFuture.Failed<Any?>(Exception("Failed to take picture: pipeline is not ready."))
                }
            }
            else -> {
                // Other kinds: o is the list of surfaces that were obtained, in the same order as
                // the DeferredSurface list in arg.
                val list = o as List<*>
                val s1 = target as Store
                CameraLog.debug("SyncCaptureSessionBase", "[$s1] getSurface done with results: $list")
                // An empty list fails at once. A null entry marks a closed surface, and only the
                // first null is reported: results [s0, null, null] blame arg[1].
                if (list.isEmpty()) {
                    ImmediateFuture.Failed<Any?>(IllegalArgumentException("Unable to open capture session without surfaces"))
                } else if (list.contains(null)) {
                    val indexOf = list.indexOf(null)
                    val y = (arg as ArrayList<*>)[indexOf] as DeferredSurface
                    ImmediateFuture.Failed<Any?>(DeferredSurface.ClosedException("Surface closed", y))
                } else {
                    FutureUtils.immediate(list) as ObservableFuture<Any?>
                }
            }
        }

    @Throws(RemoteException::class)
    override fun call(): Any? {
        val receiverValue = CarAppNotificationBroadcastReceiver.a
        (target as IStartCarApp).startCarApp(arg as Intent?)
        return null
    }

    /**
     * The source passed in is ignored; the listener in arg is notified with target, the wrapping
     * source.
     */
    override fun onImageAvailable(source: ImageSource?) {
        val s = target as WrappedImageSource
        (arg as ImageSource.Listener).onImageAvailable(s)
    }

    override fun onDryApplyUpdateResult(state: MapCamera.State?) {
        val s = target as GeoCoordinates
        val owner = arg as NavigationMap
        // A null state means the dry run produced no camera state, and no animation starts.
        if (state != null) {
            val zoomLevel = state.zoomLevel
            Logger2.instance.i("Calculated zoom level: $zoomLevel")
            // Flies to the coordinates in target with bearing and tilt set to 0, at the zoom level
            // the dry run computed, over 500 ms.
            val animation: MapCameraAnimation = MapCameraAnimationFactory.flyTo(
                GeoCoordinatesUpdate(s),
                GeoOrientationUpdate(0.0, 0.0),
                MapMeasure(
                    MapMeasure.Kind.ZOOM_LEVEL,
                    zoomLevel
                ),
                1.0,
                Duration.ofMillis(500L)
            )
            owner.mapView.camera.startAnimation(animation, DelegatingCallback(owner))
        }
    }

    override fun run() {
        LocationEngine.f(target as LocationEngine?, arg as ArrayList<*>?)
    }
}
