/*
 * Converts each MapCameraUpdate2 case into a HERE MapCameraUpdate for a given MapView. Position,
 * rotation and zoom go straight to factory calls, while bounds frame two corner points inside the
 * viewport, optionally shrunk by padding fractions.
 */
package galroro

import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.mapview.MapCameraUpdate
import com.here.sdk.mapview.MapCameraUpdateFactory
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapView
import app.map.state.toGeoCoordinates
import app.maps2.MapCameraUpdate2

fun MapCameraUpdate2.toMapCameraUpdate(view: MapView): MapCameraUpdate = when(this) {
    is MapCameraUpdate2.BoundsUpdate -> {
        // Bounds framing always resets bearing and tilt to 0, whatever the camera's current
        // orientation is.
        val kind = MapMeasure.Kind.DISTANCE_IN_METERS
        val distance = MapMeasure(kind, 100.0)
        val orientation = GeoOrientationUpdate(0.0, 0.0)
        
        val viewportSize = view.viewportSize
        val First = Point2D(0.0, 0.0)
        val Second = viewportSize
        // Without padding the frame is the full viewport, since the origin is (0,0).
        var insets = Rectangle2D(First, Second)
        padding?.let { padding ->
            val insetX: Double = insets.origin.x + insets.size.width * 0.05
            val insetY: Double = insets.origin.y + insets.size.height * padding.top
            val insetWidth: Double = insets.size.width * (1.0 - padding.right - 0.05)
            val insetHeight: Double = insets.size.height * (1.0 - padding.bottom - padding.top)
            val Second = Point2D(insetX, insetY)
            val Second1 = Size2D(insetWidth, insetHeight)
            insets = Rectangle2D(Second, Second1)
        }
        
        val geoLatLng = arrayOf(bounds.southWest, bounds.northEast)
        val coordinates = geoLatLng.map {
            it.toGeoCoordinates()
        }
        
        MapCameraUpdateFactory.lookAt(coordinates, insets, orientation, distance)
    }
    is MapCameraUpdate2.PositionUpdate -> {
        val coordinates = position.toGeoCoordinates()
        MapCameraUpdateFactory.lookAt(GeoCoordinatesUpdate(coordinates))
    }
    is MapCameraUpdate2.RotateUpdate -> {
        val orientation = GeoOrientationUpdate(bearing, tilt)
        MapCameraUpdateFactory.rotateBy(orientation)
    }
    is MapCameraUpdate2.ZoomUpdate -> MapCameraUpdateFactory.zoomTo(zoom)
}
