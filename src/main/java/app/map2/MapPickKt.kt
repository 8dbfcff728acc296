/*
 * Picks map-item markers in a square around a touch point and hands the filtered result to
 * onResult through PickResultCallback.
 */
package app.map2

import app.map.marker.MarkerInfo
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapView

fun pickMapItems(
    mapView: MapView,
    point: Point2D,
    filter: (MarkerInfo) -> Boolean,
    onResult: (MarkerInfo?) -> Unit
) {
    // The 50×50 hit area is centred on the touch point.
    val rect = Rectangle2D(Point2D(point.x - 25.0, point.y - 25.0), Size2D(50.0, 50.0))

    mapView.pick(
        MapScene.MapPickFilter(
            listOf(MapScene.MapPickFilter.ContentType.MAP_ITEMS)
        ),
        rect,
        PickResultCallback(
            onResult = onResult,
            filter = filter
        )
    )
}
