/*
 * Implements a single two-argument function whose behaviour is fixed by the mode given at
 * construction, so one class can stand in for several Koin-style definitions and map-node update
 * callbacks. Definition modes read a Koin Scope from the receiver, or a ParametersHolder from the
 * argument, and return a new or looked-up object. Update modes take a node as the receiver and the
 * new value as the argument, and return Unit. Modes 0 to 8 each have their own branch, and any
 * other value, negative ones included, builds a StaticMarkerRenderer. Pairing a mode with
 * arguments of the wrong type fails with a ClassCastException at the first cast.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import android.os.RemoteException

import app.cache.CustomerCache
import app.drive.markers.StaticMarkerRenderer
import app.home.HomeViewModel
import app.integration.IntegrationMapper
import app.integration.IntegrationSettings
import app.manager.StopSource
import app.manager.StopSync
import app.manager.StopTimes
import app.maps.MapScreen
import app.services.RouteRepository
import app.sync.SyncScheduler

import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig

import java.time.LocalTime

import r9.D0_2
import r9.q0_2

/** Definition and update lambdas, selected by [mode]. */
class CoreDefinitions(val mode: Int) : (Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = receiver as Scope
                (scope.get<TalsaTroApiDatabase>() as TalsaTroApiDatabase).customerDao()
            }
            1 -> {
                CustomerCache()
            }
            2 -> {
                val scope = receiver as Scope
                RouteRepository(
                    scope.get<Context>() as Context,
                    scope.get<CoroutineConfig>() as CoroutineConfig,
                    scope.get<StopSource>() as StopSource,
                    scope.get<StopSync>() as StopSync,
                    scope.get<IntegrationSettings>() as IntegrationSettings
                )
            }
            3 -> {
                IntegrationMapper()
            }
            4 -> {
                HomeViewModel()
            }
            5 -> {
                SyncScheduler()
            }
            6 -> {
                val stop = receiver as Stop
                // A null time returns false without consulting StopTimes. LocalTime wraps at
                // midnight, so a 22:30 start gives an end of 00:30, which is earlier than the
                // start.
                val time = argument as LocalTime?
                // Checks the stop against the two hours starting at the given time.
                if (time == null) false else StopTimes.isWithin(stop, time, time.plusHours(2L))
            }
            7 -> {
                val node = receiver as q0_2
                val enabled = argument as Boolean
                val marker = node.b
                // A RemoteException from the call is rethrown wrapped in the Maps SDK's
                // RuntimeRemoteException, so callers of the lambda only ever see that runtime
                // type; mode 8 does the same.
                try {
                    marker.a.r(enabled)
                } catch (e: RemoteException) {
                    throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
                }
                Unit
            }
            8 -> {
                val node = receiver as D0_2
                val value = argument as Float
                val polyline = node.a
                try {
                    polyline.a.C(value)
                } catch (e: RemoteException) {
                    throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
                }
                Unit
            }
            else -> {
                // Parameters are read by position, so the caller must pass a MapScreen, an O6.b_2
                // and a Context in exactly that order.
                val params = argument as ParametersHolder
                val mapScreen = params.elementAt(0, MapScreen::class) as MapScreen
                val map = params.elementAt(1, O6.b_2::class) as O6.b_2
                val context = params.elementAt(2, Context::class) as Context
                StaticMarkerRenderer(mapScreen, map, context)
            }
        }
    }
}
