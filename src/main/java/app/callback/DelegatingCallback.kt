/*
 * Lets one wrapped object serve many callback interfaces: each override casts the shared target to
 * the type it needs and forwards the call or its argument. An override succeeds only when the
 * target has the type it casts to; otherwise that cast throws a ClassCastException.
 */
package app.callback

import Cc.l_2
import O8.X_2
import android.content.Context
import app.adapter.o_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.config.RemoteConfigManager
import com.here.sdk.animation.AnimationListener
import com.here.sdk.animation.AnimationState
import f1.j_2
import f1.r_2
import g6.n_2
import app.callbacks.i0_2
import i8.e_2
import i8.x_2
import i8.y_2
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import map.DisplayMapView
import v.F_2

/** Serves each callback interface by working on the wrapped [target]. */
class DelegatingCallback(val target: Any) :
    e_2<Any>, X6.f_2<Any?>, X6.e_2, e5.b_2.a_2<Any?>, j_2, n_2.a_2<Any?>,
    AnimationListener, sdk.pendo.io.d6.e_2<Any?>, d2.b_2.c_2<Any?> {

    override fun h(componentContainer: y_2): Any {
        // The five constructor arguments are looked up from the container in this order, and the
        // target itself is the key for the executor lookup.
        return F8.e_2(
            componentContainer.a(Context::class.java),
            componentContainer.a(a8.e_2::class.java).d(),
            componentContainer.f(x_2.a(F8.f_2::class.java)),
            componentContainer.c(d9.f_2::class.java),
            componentContainer.b(target as x_2<Executor>) as Executor
        )
    }

    override fun accept(`object`: Any?) {
        sdk.pendo.io.f9.a_2.e(target as l_2<Any, Any>, `object`)
    }

    /**
     * Here the listener argument is cast, and the target is handed to it as a list.
     */
    override fun invoke(listener: Any?) {
        (listener as i0_2.c_2).L(target as List<Nothing>)
    }

    // Keeps the completer so it can be finished once the flash UI has been applied.
    override fun c(completer: d2.b_2.a_2<Any?>): Any? {
        (target as AtomicReference<F_2>).set(F_2(completer))
        return "OnScreenFlashUiApplied"
    }

    override fun d(exception: Exception?) {
        RemoteConfigManager.a(target as RemoteConfigManager, exception)
    }

    override fun g(v: Double): Double {
        return f1.f_2.c(target as r_2, v)
    }

    /**
     * The animationState is never inspected, so every state change logs "Animation complete" and
     * then the camera's current target latitude and longitude.
     */
    override fun onAnimationStateChanged(animationState: AnimationState?) {
        val view = target as DisplayMapView
        val log = timber.log.Timber.Forest
        log.i("Animation complete")
        val mapView = view.mapView
        log.i(
            "New target: " + mapView.camera.state.targetCoordinates.latitude + " + " +
                mapView.camera.state.targetCoordinates.longitude
        )
    }

    override fun onSuccess(`object`: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = `object` as X_2
        // Both checks must pass before the subscriber's flag is read at all.
        if (messaging.f.a() && subscriber.h.a() != null) {
            // The flag is read while holding the subscriber's monitor, and f(0L) runs only when it
            // was false.
            val running = synchronized(subscriber) { subscriber.g }
            if (!running) {
                subscriber.f(0L)
            }
        }
    }

    override fun W(): Any? {
        val initializer = target as o_2
        // Each context from m0() is passed with the value 1, and the method always returns null.
        for (context in initializer.b.m0()) {
            initializer.c.a(context, 1)
        }
        return null
    }
}
