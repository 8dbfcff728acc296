/*
 * Implements one two-argument function selected by a construction-time mode, which serves both as
 * Koin-style definitions and as map-node update callbacks. Scope-based branches pull the database
 * DAO, the Android context or a CoroutineConfig. Parameter-based branches read positional values
 * from a ParametersHolder. Update branches apply a Boolean or a Float to a node and return Unit.
 * Any mode outside 0 to 8 builds a RouteMarkerRenderer from four positional parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import android.content.Context
import android.os.RemoteException

import app.cache.AlriLioCache
import app.drive.markers.RouteMarkerRenderer
import app.events.Event
import app.location.LocationTracker
import app.manager.StopEvents
import app.maps.MapScreen
import app.messaging.MessagesViewModel
import app.notifications2.NotificationHelper

import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.config.CoroutineConfig

import r9.D0_2
import r9.q0_2

/** Definition and update lambdas, selected by [mode]. */
class ServiceDefinitions(val mode: Int) : (Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = receiver as Scope
                (scope.get<TalsaTroApiDatabase>() as TalsaTroApiDatabase).alriLioAndStopsDao()
            }
            1 -> {
                AlriLioCache()
            }
            2 -> {
                val params = argument as ParametersHolder
                // The first parameter is cast to a nullable Long, so a null value reaches
                // MessagesViewModel as null instead of failing the cast.
                val id = params.elementAt(0, Long::class) as Long?
                MessagesViewModel(id)
            }
            3 -> {
                val scope = receiver as Scope
                LocationTracker(
                    scope.androidContext(),
                    scope.get<CoroutineConfig>() as CoroutineConfig
                )
            }
            4 -> {
                val scope = receiver as Scope
                NotificationHelper(scope.androidContext())
            }
            5 -> {
                // This selector reads its input from the argument and ignores the receiver, unlike
                // the Stop selectors in the sibling definition classes.
                val event = argument as Event
                event.key
            }
            6 -> {
                StopEvents()
            }
            7 -> {
                val node = receiver as q0_2
                val enabled = argument as Boolean
                val marker = node.b
                // A RemoteException is rethrown as RuntimeRemoteException, as in mode 8, so the
                // lambda never throws the original type.
                try {
                    marker.a.x0(enabled)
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
                    polyline.a.k(value)
                } catch (e: RemoteException) {
                    throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
                }
                Unit
            }
            else -> {
                // The positional order MapScreen, O6.b_2, Context, ae.E_2 must match what the
                // caller supplies.
                val params = argument as ParametersHolder
                val mapScreen = params.elementAt(0, MapScreen::class) as MapScreen
                val map = params.elementAt(1, O6.b_2::class) as O6.b_2
                val context = params.elementAt(2, Context::class) as Context
                val coroutineScope = params.elementAt(3, ae.E_2::class) as ae.E_2
                RouteMarkerRenderer(mapScreen, map, context, coroutineScope)
            }
        }
    }
}
