/*
 * Implements one two-argument function whose branch is chosen by a stored mode, covering
 * Koin-style definitions that build objects from a Scope or a ParametersHolder, selectors on Stop,
 * a composable call and map-node updates. The single-Int constructor always produces the
 * composable branch, so any other branch needs the two-argument constructor. Update branches
 * return Unit and wrap RemoteException in RuntimeRemoteException. Modes outside 0 to 8 fall
 * through to building a StopMarkerRenderer.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import android.content.Context
import android.os.RemoteException

import app.coroutines.SyncCoordinator
import app.coroutines.SyncSource
import app.coroutines.SyncTarget
import app.drive.markers.StopMarkerRenderer
import app.errors.AppExceptionHandler
import app.maps.MapScreen
import app.support3.StopMapper
import app.screens.LoadingScreen
import app.services.LocationService

import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig

import r9.D0_2
import r9.q0_2

/** Definition and update lambdas, selected by [mode]. */
class DatabaseDefinitions : (Any?, Any?) -> Any? {
    /**
     * Fixed at construction and read on every invoke; nothing changes it afterwards.
     */
    val mode: Int

    /**
     * The argument is discarded, so this overload always yields mode 6 whatever number is passed,
     * for example 3.
     */
    constructor(ignored: Int) {
        mode = 6
    }

    /**
     * The Byte only separates this overload from the single-Int one and is never stored.
     */
    constructor(mode: Int, marker: Byte) {
        this.mode = mode
    }

    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = receiver as Scope
                (scope.get<TalsaTroApiDatabase>() as TalsaTroApiDatabase).alriLioDao()
            }
            1 -> {
                AppExceptionHandler()
            }
            2 -> {
                StopMapper()
            }
            3 -> {
                val scope = receiver as Scope
                SyncCoordinator(
                    scope.get<CoroutineConfig>() as CoroutineConfig,
                    scope.get<SyncSource>() as SyncSource,
                    scope.get<SyncTarget>() as SyncTarget
                )
            }
            4 -> {
                val scope = receiver as Scope
                LocationService(scope.androidContext())
            }
            5 -> {
                val stop = receiver as Stop
                stop.addressFlagged
            }
            6 -> {
                // The receiver must be the Compose Composer of the current composition; the
                // argument is ignored. Changed flags of 1 are passed through updateChangedFlags
                // into LoadingScreen.show.
                val composer = receiver as androidx.compose.runtime.Composer
                LoadingScreen.show(androidx.compose.runtime.updateChangedFlags(1), composer)
                Unit
            }
            7 -> {
                val node = receiver as q0_2
                // The argument's packed a is split into two values by the static e and f, and both
                // are passed to the node's c1. A RemoteException is wrapped as in mode 8.
                val offset = argument as d1.c_2
                val x = d1.c_2.e(offset.a)
                val y = d1.c_2.f(offset.a)
                val marker = node.b
                try {
                    marker.a.c1(x, y)
                } catch (e: RemoteException) {
                    throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
                }
                Unit
            }
            8 -> {
                val node = receiver as D0_2
                val enabled = argument as Boolean
                val polyline = node.a
                try {
                    polyline.a.L0(enabled)
                } catch (e: RemoteException) {
                    throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
                }
                Unit
            }
            else -> {
                // Four positional parameters are required here, one more than the static-marker
                // variant: a MapScreen, an O6.b_2, a Context and an ae.E_2, in that order.
                val params = argument as ParametersHolder
                val mapScreen = params.elementAt(0, MapScreen::class) as MapScreen
                val map = params.elementAt(1, O6.b_2::class) as O6.b_2
                val context = params.elementAt(2, Context::class) as Context
                val coroutineScope = params.elementAt(3, ae.E_2::class) as ae.E_2
                StopMarkerRenderer(mapScreen, map, context, coroutineScope)
            }
        }
    }
}
