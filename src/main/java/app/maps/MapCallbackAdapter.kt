/*
 * Adapts one untyped target to several callback interfaces, so a single object can be registered
 * wherever any of them is expected. Every method except b casts target to the type its job needs
 * and forwards to it; b works on its listener argument instead. Only the methods that match what
 * target was built with can be called, because any other cast throws ClassCastException.
 */
package app.maps

import android.os.Handler
import android.os.Looper
import com.google.firebase.perf.metrics.Trace
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.MapViewInternalHsdk
import java.lang.ref.WeakReference

@Suppress("UNCHECKED_CAST")
class MapCallbackAdapter(val target: Any) :
    sdk.pendo.io.d6.e_2,
    r.a_2,
    MapViewInternalHsdk.SetValidSceneConfigurationCallback,
    g6.n_2.b_2 {

    fun flushIfOpened() {
        val session = target as v.d0_2
        // The state check and the call to p share one lock, so the state cannot change between the
        // check and the call.
        synchronized(session.a) {
            if (session.i == v.d0_2.a_2.OPENED) {
                session.p(session.f)
            }
        }
    }

    override fun accept(value: Any?) {
        val it = value as Boolean
        sdk.pendo.io.c8.b_2.c(target as sdk.pendo.io.c8.b_2, it)
    }

    override fun apply(value: Any?): Any? {
        return (target as D1.r_2).invoke(value) as S.h_2
    }

    override fun b(listener: Any?, flags: g6.i) {
        val response = listener as h5.i0_2.c_2
        response.U(h5.i0_2.b_2(flags))
    }

    fun initMapView(renderer: Int) {
        val holder = target as ContextHolder
        // The mapped renderer value only picks a log line; any value other than 0 or 1 throws
        // before the trace is created.
        when (androidx.datastore.preferences.protobuf.t_2.a(renderer)) {
            0 -> timber.log.Timber.d("The legacy version of the renderer is used.")
            1 -> timber.log.Timber.d("The latest version of the renderer is used.")
            else -> throw m4.d_2()
        }
        val trace = Trace.create("initMapView()")
        trace.start()
        // Handler(looper) needs a running Looper, so a thread without one posts to the main looper
        // instead.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        // The setup itself runs later as PostedTask kind 0 on that looper, so the trace times only
        // the posting, not the map creation.
        Handler(looper).post(PostedTask(holder, 0))
        trace.stop()
    }

    override fun onSceneConfigurationSet(success: Boolean) {
        MapView.c(target as WeakReference<*>, success)
    }
}
