package app.di

import android.content.Context
import app.drive.markers.MyLocationMarkerManager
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
}
