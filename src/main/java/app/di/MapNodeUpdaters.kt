package app.di

import Q6.d_2
import Q6.m_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import android.os.RemoteException
import androidx.compose.runtime.Composable
import r9.D0_2
import r9.q0_2

// Map node property setters moved here from the binding modules (AnonBindings.kt, ApiBindings.kt,
// AdminBindings.kt, CoreBindings.kt, RouteBindings.kt, ServiceBindings.kt). They are decompiled
// copies of the maps-compose library's internal marker/shape node updaters, which that library
// holds itself; nothing in the app calls them.

// from AnonBindings.kt
internal val nodeSecondHandlerUpdate: q0_2.((m_2) -> Unit) -> Unit = { f = it }

// from AnonBindings.kt
// Remote calls into the shape delegate are rethrown unchecked.
internal val shapeItemsUpdate: D0_2.(List<*>) -> Unit = {
    try {
        a.a.l(it)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}

// from ApiBindings.kt
/**
 * Passing null clears i.
 */
internal val nodeContentUpdate: q0_2.((@Composable (m_2) -> Unit)?) -> Unit = { i = it }

// from ApiBindings.kt
internal val shapeStyleUpdate: D0_2.(d_2) -> Unit = {
    try {
        a.a.k0(it)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}

// from AdminBindings.kt
/**
 * Replaces the receiver's g.
 */
internal val nodeThirdHandlerUpdate: q0_2.((m_2) -> Unit) -> Unit = { g = it }

// from AdminBindings.kt
/**
 * A RemoteException is rethrown as v_2 built from it; other exceptions pass through unchanged.
 */
internal val shapeEntriesUpdate: D0_2.(List<*>) -> Unit = {
    try {
        a.a.e0(it)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}

// from CoreBindings.kt
/**
 * Replaces the receiver's e with the given handler.
 */
internal val nodeFirstHandlerUpdate: q0_2.((m_2) -> Unit) -> Unit = { e = it }

// from RouteBindings.kt
/**
 * A RemoteException from a2 is rethrown as v_2; other exceptions propagate as they are.
 */
internal val nodeFloatUpdate: q0_2.(Float) -> Unit = {
    try {
        b.a.a2(it)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}

// from RouteBindings.kt
internal val shapeFlagUpdate: D0_2.(Boolean) -> Unit = {
    try {
        a.a.k1(it)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}

// from ServiceBindings.kt
internal val shapeToggleUpdate: D0_2.(Boolean) -> Unit = {
    try {
        a.a.O0(it)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}
