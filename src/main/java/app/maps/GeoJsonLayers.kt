package app.maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.collections.GroundOverlayManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import com.google.maps.android.data.geojson.GeoJsonLayer
import org.json.JSONObject

// The marker layers' GeoJSON helpers (GoogleMapsExt's createEmptyLayer and latLngBoundsOf under
// the names the layers call).

/** An empty GeoJSON layer on [map] whose point features go through [markerManager]'s collections. */
fun createGeoJsonLayer(map: GoogleMap, markerManager: MarkerManager?): GeoJsonLayer =
    GeoJsonLayer(map, JSONObject(), markerManager, PolygonManager(map), PolylineManager(map), GroundOverlayManager(map))

/** The smallest bounds that hold every point; throws IllegalStateException for an empty list. */
fun computeBounds(points: List<LatLng>): LatLngBounds {
    val builder = LatLngBounds.builder()
    for (point in points) {
        builder.include(point)
    }
    return builder.build()
}
