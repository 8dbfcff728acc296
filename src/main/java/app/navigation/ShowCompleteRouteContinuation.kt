/*
 * Toggles the route overview. If the overview is already showing, the camera goes back to chase
 * mode. Otherwise the camera is framed on the first route section's bounding box, padded on each
 * side, within the part of the view below topOffset, and the overview flag is set. The framing is
 * computed with dryApplyUpdate, and the result goes to RouteOverviewCallback together with the
 * section's center and the map, while the map switches to OVERVIEW mode.
 */
package app.navigation

import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.mapview.MapCameraUpdateFactory
import kotlin.math.abs

internal fun TurnByTurnNavigationManager.showCompleteRoute(topOffset: Int) {
    if (getUiState().showingOverview) {
        applyCameraMode(CameraMode.CHASE)
    } else {
        val navMap = navigationMap
        val vn = visualNavigator
        val route = vn.route
        
        if (route != null) {
            val sections = route.sections
            if (sections != null) {
                val firstSection = sections.firstOrNull()
                if (firstSection != null) {
                    val routeBox = firstSection.boundingBox
                    if (routeBox != null) {
                        // Pad the section's bounding box by 20% on each axis.
                        val latRange: Double = abs(routeBox.northEastCorner.latitude - routeBox.southWestCorner.latitude) * 0.2
                        val lonRange: Double = abs(routeBox.northEastCorner.longitude - routeBox.southWestCorner.longitude) * 0.2
                        // Example: a box spanning 0.5 degrees of longitude gets 0.1 added on each
                        // side, so the target spans 0.7 degrees.
                        val targetBox = GeoBox(
                            GeoCoordinates(
                                routeBox.southWestCorner.latitude - latRange,
                                routeBox.southWestCorner.longitude - lonRange
                            ),
                            GeoCoordinates(
                                routeBox.northEastCorner.latitude + latRange,
                                routeBox.northEastCorner.longitude + lonRange
                            )
                        )
                        // Detaches the visual navigator's camera behavior before the camera is
                        // framed by hand for the overview.
                        vn.setCameraBehavior(null)
                        val mapView = navMap.mapView
                        val cam = mapView.camera
                        // Resets the principal point to the view's center so the framing does not
                        // use an offset left by chase mode.
                        cam.principalPoint = Point2D(mapView.width / 2.0, mapView.height / 2.0)
                        val principalPointOnViewport = Point2D(0.0, topOffset.toDouble())
                        // The viewport starts topOffset pixels down and fills the remaining
                        // height. For example, a view 1000 pixels tall with topOffset 200 frames
                        // the box into an area 800 pixels tall that starts at y 200.
                        val sizeOfViewport = Size2D(mapView.width.toDouble(), (mapView.height - topOffset).toDouble())
                        val viewport = Rectangle2D(principalPointOnViewport, sizeOfViewport)
                        // The center comes from the unpadded box; the padding is symmetric, so it
                        // is also the padded box's center.
                        val centerLat = routeBox.southWestCorner.latitude + (routeBox.northEastCorner.latitude - routeBox.southWestCorner.latitude) / 2.0
                        val centerLon = routeBox.southWestCorner.longitude + (routeBox.northEastCorner.longitude - routeBox.southWestCorner.longitude) / 2.0
                        // Computes a camera that fits the padded box with zero bearing and tilt,
                        // and passes it to RouteOverviewCallback instead of moving the camera
                        // here.
                        mapView.camera.dryApplyUpdate(
                            MapCameraUpdateFactory.lookAt(
                                targetBox,
                                GeoOrientationUpdate(0.0, 0.0),
                                viewport
                            ),
                            RouteOverviewCallback(GeoCoordinates(centerLat, centerLon), navMap)
                        )
                        navMap.setMode(CameraMode.OVERVIEW)
                    }
                }
            }
        }
        // Runs even when the route, its sections, the first section or its box is missing, so the
        // flag turns on with no camera change.
        setOverviewMode(true)
    }
}
