package app.map3

import com.here.sdk.mapview.MapView

/** The node bindMapState keeps under the map applier; its updaters act on [mapView]. */
class MapStateHolder(val mapView: MapView) : MapEventListener {
    // Nothing is drawn for this node, so removing it leaves the map as it is.
    override fun onEvent() {}
}
