/*
 * One zero-argument function type with two behaviours chosen by the constructor. The callback form
 * runs a SettingsMenuAction built from its open callback, nav controller and close callback, then
 * returns Unit. The state form returns whether the map pieces are ready.
 */
package app.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.navigation.NavigationMap
import com.here.sdk.mapview.MapView

class ReadyCheckAction private constructor(private val classId: Int, val first: Any?, val second: Any?, val third: Any?) : () -> Any {
    constructor(onOpen: () -> Unit, navController: NavController, onClose: () -> Unit) : this(0, onOpen, navController, onClose)

    /**
     * turnByTurnInitialized is stored as second and mapView as third, the reverse of the parameter
     * order; the else-branch casts depend on this order.
     */
    constructor(
        navigationMap: MutableState<NavigationMap?>,
        mapView: MutableState<MapView?>,
        turnByTurnInitialized: MutableState<Boolean>
    ) : this(1, navigationMap, turnByTurnInitialized, mapView)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any {
        // Example: a map and a view are present but the flag is false, so the result is false.
        when (classId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                SettingsMenuAction(first as () -> Unit, second as NavController, third as () -> Unit).invoke()
                // A new SettingsMenuAction is built on every call.
                return Unit
            }
            else -> {
                // Ready once the navigation map and map view exist and turn-by-turn is initialized
                return (first as State<NavigationMap?>).value != null &&
                    (third as State<MapView?>).value != null &&
                    (second as State<Boolean>).value
            }
        }
    }
}
