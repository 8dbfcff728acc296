/*
 * Implements several callback interfaces in one object, and kind and target decide what each entry
 * point does. accept branches on kind, while apply, updateObservers and e each cast target to the
 * type that call needs. A target of any other type makes the cast throw ClassCastException.
 */
package analytics

import Cc.p_2
import androidx.car.app.utils.RemoteUtils
import io.sentry.S_2
import io.sentry.l1_2
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.s_2
import sdk.pendo.io.network.interfaces.GetAuthToken
import v.B_2

/**
 * Shared callback; [kind] and the type of [target] decide what each entry point does.
 */
class MultiAdapter(
    private val target: Any?,
    private val kind: Int
) : l1_2, RemoteUtils.a_2, sdk.pendo.io.d6.e_2, I.a_2 {

    /**
     * Wraps a p_2 block as an s_2 target with kind 1, the target type updateObservers casts to.
     */
    constructor(block: p_2) : this(block as s_2, 1)

    override fun a(): Any? {
        androidx.car.app.utils.m_2.a()
        androidx.car.app.utils.m_2.a()
        throw NullPointerException()
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?) {
        // Kind 3 treats target as a function and passes o to it; every other kind treats target as
        // an e_2 handler and o as a GetAuthTokenResponse.
        when (kind) {
            3 -> sdk.pendo.io.f9.a_2.f(target as (Any?) -> Any?, o)
            else -> sdk.pendo.io.p8.a_2.e_2.a(
                target as sdk.pendo.io.p8.a_2.e_2,
                o as GetAuthToken.GetAuthTokenResponse
            )
        }
    }

    override fun apply(o: Any?): Y7.c_2 {
        val enabled = o as Boolean?
        val owner = target as B_2.d_2
        // Only an explicit true takes this path; false or null returns the fixed I.p_2.c_2.s
        // below. owner.g is read as nanoseconds and converted, e.g. 1_500_000_000 ns becomes 1500
        // ms.
        if (enabled == true) {
            val nanos = owner.g
            val action = Df.a_2(8)
            val millis = TimeUnit.NANOSECONDS.toMillis(nanos)
            val listener = B_2.f_2(action)
            val control = owner.d
            control.j(listener)
            val removal = i8.j_2(2, control, listener)
            val future = listener.b
            future.s.a(removal, control.c)
            return d2.b_2.a(I.g_2(future, owner.c, millis))
        }
        return I.p_2.c_2.s
    }

    @Suppress("UNCHECKED_CAST")
    fun updateObservers() {
        val observer = target as s_2
        // The read and the reassignment of V0.l_2.h happen under one lock, so two calls of this
        // method cannot interleave between them.
        synchronized(V0.l_2.c) {
            V0.l_2.h = pc.t_2.n0(V0.l_2.h as List<Any?>, observer)
        }
    }

    override fun e(scope: S_2) {
        val property = target as String
        // Does nothing further when scope.M() returns null.
        val userObj = scope.M() ?: return
        scope.r(property)
        scope.o(userObj)
    }
}
