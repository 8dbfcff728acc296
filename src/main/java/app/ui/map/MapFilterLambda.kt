package app.ui.map

import app.map.state.GeoBox2
import com.talsatro.base.api.models.MapAnnotation

/**
 * Keeps the annotations whose location lies inside the map bounds, edges included.
 */
class MapFilterLambda(private val bounds: GeoBox2) : (MapAnnotation) -> Boolean {
    override fun invoke(annotation: MapAnnotation): Boolean {
        val point = annotation.googleLatLng
        return point.latitude in bounds.southWest.lat..bounds.northEast.lat &&
            point.longitude in bounds.southWest.lng..bounds.northEast.lng
    }
}
