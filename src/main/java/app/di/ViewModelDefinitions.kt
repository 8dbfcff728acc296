/*
 * Implements one two-argument function whose mode picks a branch: building repositories, loaders
 * and view models from a Koin Scope, reading a flag from a Stop, reading a state value, or setting
 * a node's icon. Scope branches resolve each dependency with get and cast it. Any mode outside 0
 * to 8 builds a VehicleMarkerRenderer from four positional parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import android.content.Context

import app.api.ApiClient
import app.drive.markers.VehicleMarkerRenderer
import app.integration.IntegrationRegistry
import app.integration.IntegrationSettings
import app.maps.MapScreen
import app.navigation.NavigationLauncher
import app.alrilio.repo.AlriLioViewModel
import app.routes.RouteLoader
import app.services.RouteStore

import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig

import app.bottomsheet.l0_2
import app.bottomsheet.m0

import r9.q0_2

/** Definition and update lambdas, selected by [mode]. */
class ViewModelDefinitions(val mode: Int) : (Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = receiver as Scope
                (scope.get<TalsaTroApiDatabase>() as TalsaTroApiDatabase).stopsDao()
            }
            1 -> {
                RouteStore()
            }
            2 -> {
                AlriLioViewModel()
            }
            3 -> {
                val scope = receiver as Scope
                RouteLoader(
                    scope.get<ApiClient>() as ApiClient,
                    scope.get<IntegrationSettings>() as IntegrationSettings,
                    scope.get<CoroutineConfig>() as CoroutineConfig
                )
            }
            4 -> {
                IntegrationRegistry()
            }
            5 -> {
                val scope = receiver as Scope
                NavigationLauncher(scope.androidContext())
            }
            6 -> {
                val stop = receiver as Stop
                // Selector mode: the Stop comes in as the receiver and its isPickup value is
                // returned; the argument is ignored.
                stop.isPickup
            }
            7 -> {
                val state = argument as l0_2
                // The cast to m0 fails with a ClassCastException if the held value has another
                // type.
                state.a.g.value as m0
            }
            8 -> {
                val node = receiver as q0_2
                val icon = argument as Q6.b_2
                // Sets the node's icon and returns Unit.
                node.b.d(icon)
                Unit
            }
            else -> {
                // Parameters are taken by index 0 to 3 and must arrive in this order.
                val params = argument as ParametersHolder
                val mapScreen = params.elementAt(0, MapScreen::class) as MapScreen
                val map = params.elementAt(1, O6.b_2::class) as O6.b_2
                val context = params.elementAt(2, Context::class) as Context
                val coroutineScope = params.elementAt(3, ae.E_2::class) as ae.E_2
                VehicleMarkerRenderer(mapScreen, map, context, coroutineScope)
            }
        }
    }
}
