/*
 * Wraps a GoogleMap in the maps-utils marker manager and builds the map helpers through Koin. Each
 * helper is created lazily on first access, with its parameters computed at that moment. Marker
 * clicks go first to the base manager's collections and then to an optional external listener.
 */
package app.maps

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.CompositionContext
import app.drive.markers.MapEventListener
import app.drive.markers.MarkerCollectionManager
import app.drive.markers.MarkerController
import app.drive.markers.MarkerManager
import app.drive.markers.PriorityZoneMarkers
import app.drive.markers.RouteLayer
import app.drive.markers.MapOverlay
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

@Suppress("UNCHECKED_CAST")
class MapScreen(
    val map: GoogleMap,
    val coroutineScope: CoroutineScope,
    val context: Context,
    val parent: ViewGroup,
    val compositionContext: CompositionContext
) : com.google.maps.android.collections.MarkerManager(map), KoinComponent {

    /**
     * Consulted only for clicks that no base-class collection handles. When it is null, those
     * clicks stay unhandled.
     */
    var onMarkerClickListener: GoogleMap.OnMarkerClickListener? = null

    /**
     * Parameters are positional, so this order of screen, map, context and scope must match the
     * Koin definition. SYNCHRONIZED makes concurrent first reads share a single instance.
     */
    val markerController: MarkerController by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters = { parametersOf(this, map, context, coroutineScope) }
    )
    val priorityZoneMarkers: PriorityZoneMarkers by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters = { markerParameters() }
    )
    val markerCollectionManager: MarkerCollectionManager by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters = { markerParameters() }
    )
    /**
     * This is the injected app-level MarkerManager, a different type from the maps-utils
     * MarkerManager that this class extends.
     */
    val markerManager: MarkerManager by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters = { markerParameters() }
    )
    val routeMarkers: MapOverlay by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters = { routeMarkerParameters() }
    )
    val routeLayer: RouteLayer by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters = { routeLayerParameters() }
    )
    val mapEventListener: MapEventListener by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters = { eventListenerParameters() }
    )

    // Clicks not handled by the base class go to the external listener, if any.
    override fun onMarkerClick(marker: Marker): Boolean {
        if (!super.onMarkerClick(marker)) {
            // Copied into a local so that a change to the property between the null check and the
            // call cannot lead to a call on null.
            val listener = onMarkerClickListener
            if (listener != null) {
                return listener.onMarkerClick(marker)
            }
            // Returning false lets GoogleMap apply its default click behavior of centering the
            // marker and showing its info window.
            return false
        }
        return true
    }
}
