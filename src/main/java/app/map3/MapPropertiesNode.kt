/*
 * A node holding the MapView whose onEvent does nothing, so removing it leaves the map unchanged.
 */
package app.map3

import com.here.sdk.mapview.MapView

data class MapPropertiesNode(
    val mapView: MapView,
) : MapEventListener {
    override fun onEvent() {
        // no-op
    }
}
