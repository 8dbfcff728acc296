package app.di

import android.content.Context
import app.drive.markers.MyLocationMarkerManager
import app.drive.markers.RouteLayer
import app.drive.markers.RouteRenderer
import app.maps.MapScreen
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

/**
 * serviceBindings' map entries, in their own file until the map screen's classes compiled. Its
 * RouteCalculator factory is driverSessionDefinitions'.
 */
internal val mapBindings = module {
    // Parameters are matched by position, so callers must pass MapScreen, Context and E_2 in this
    // order.
    factory { (r: MapScreen, c: Context, scope: CoroutineScope) ->
        MyLocationMarkerManager(r, c, scope)
    }
    // The map's route layer (MapScreen.routeLayerParameters: screen, context, scope); the map is
    // the screen's own.
    factory<RouteLayer> { (screen: MapScreen, context: Context) ->
        RouteRenderer(screen, screen.map, context)
    }
}
