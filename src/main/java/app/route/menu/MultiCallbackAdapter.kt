/*
 * Lets one class serve as several single-method callbacks. Each override casts the stored
 * sourceHandler to the type that callback needs and forwards the call to it. registrationPolicy is
 * read only in invoke. Using a callback whose handler has a different type fails at the cast with
 * a ClassCastException.
 */
package app.route.menu

import app.navigation.CameraMode
import app.navigation.NavigationMap
import com.talsatro.ui.route.AbsRouteActivity
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.TwoFingerPanListener

internal class MultiCallbackAdapter(
    private val sourceHandler: Any?,
    private val registrationPolicy: Int
) :
    e.b_2,
    I.a_2,
    X6.h_2,
    f1.j_2,
    g6.n_2.a_2,
    TwoFingerPanListener,
    sdk.pendo.io.d6.j_2,
    z5.r_2.f_2 {

    /**
     * analyticsTracker is not stored. The route becomes sourceHandler, and policy 5 sends every
     * invoke call to the else branch.
     */
    constructor(analyticsTracker: i5.b_2.a_2, route: l5.e_2) : this(route, 5)

    override fun apply(v: Any?): Y7.c_2 {
        val runnable = sourceHandler as androidx.camera.view.a_2
        return runnable.d.h()
    }

    override fun b(v: Any?): X6.i {
        val threshold = sourceHandler as e9.e_2

        val location = threshold.c
        val firstTask = location.b()

        val id1 = threshold.d
        val id = id1.b()

        // Each id is read through b() once, and the same values go to both the signal lookup and
        // the object built below.
        val signals = X6.l_2.g(
            firstTask,
            id)
        val temp = F.Z_2(
            threshold, firstTask, id
        )

        return signals.g(threshold.b, temp)
    }

    override fun a(result: Any?) {
        val i = result as e.a_2

        val monitor = sourceHandler as AbsRouteActivity
        timber.log.Timber.d("in app update result = $i")

        val stats = monitor.coroutineConfig

        // Starts the activity's FinishInit on the IO dispatcher taken from its coroutineConfig.
        ae.f_2.b(
            C0.j2_2.p(monitor),
            stats.ioDispatcher,
            AbsRouteActivity.FinishInit(monitor, null),
            2
        )
    }

    /**
     * Maps the boolean result of window.c(view) to 1 or 0. If that call throws the caught
     * exception type, it returns -1.
     */
    override fun c(showDateOnly: Any?): Int {
        val view: app.callbacks.N_2 = sourceHandler as app.callbacks.N_2
        val window: z5.n_2 = showDateOnly as z5.n_2
        try {
            return if (window.c(view)) {
                1
            } else {
                0
            }
        } catch (e: z5.r_2.b_2) {
        }
        return -1
    }

    override fun onTwoFingerPan(
        gestureState: GestureState,
        point2D: Point2D,
        point2D2: Point2D,
        distanceInPixels: Double
    ) {
        val receiver: NavigationMap = sourceHandler as NavigationMap

        timber.log.Timber.i("Two finger pan: $distanceInPixels")
        // Any two-finger pan switches the camera to free mode, whatever the gesture state or
        // distance.
        receiver.setMode(CameraMode.FREE)
    }

    override fun invoke(event: Any?) {
        // Policy 4 hands sourceHandler to the event's H method. Every other value, including the 5
        // set by the secondary constructor, hands it to c.
        when (registrationPolicy) {
            4 -> {
                event as h5.i0_2.c_2
                event.H(sourceHandler as A5.a_2)
            }

            else -> {
                event as i5.b_2
                event.c(sourceHandler as l5.e_2)
            }
        }
    }

    override fun g(index: Double): Double {
        val model = sourceHandler as f1.r_2

        return f1.f_2.b(model, index)
    }

    override fun test(t: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        return sdk.pendo.io.g9.k_2.i(sourceHandler as Function1<Any?, Any?>, t)
    }
}
