/*
 * Update callback that rebuilds a polygon node's geometry from the captured point list, converting
 * each point through ServiceProvider.toGeoCoordinates; the value argument is ignored.
 */
package app.map3

import app.map.state.HereLatLng as ServiceProvider
import com.here.sdk.core.GeoPolygon
import app.map.state.GeoLatLng

class MapContentLambda(
    private val points: List<GeoLatLng>
) : Function2<PolygonNode, List<GeoLatLng>, Unit> {
    override fun invoke(node: PolygonNode, value: List<GeoLatLng>) {
        node.polygon.geometry = GeoPolygon(points.map { ServiceProvider.toGeoCoordinates(it) })
    }
}
