/*
 * Handles a picked position by posting a camera move to the constructor's position onto the map
 * holder, then storing the edited annotation with its location replaced by the picked point.
 */
package ui.maps.annotations

import app.map.state.GeoLatLng
import app.maps.MapHandler2
import app.maps.MoveToPosition
import com.talsatro.base.api.models.PointLocation

internal class PositionSelectionAction(
    private val mapHandler: MapHandler2,
    private val position: GeoLatLng,
    private val owner: EditAnnotationManager
) : Function1<GeoLatLng, Unit> {
    override fun invoke(it: GeoLatLng) {
        val moveToPosition = MoveToPosition(
            mapHandler,
            position,
        )
        mapHandler.mapHolder.post(moveToPosition)

        val annotation = owner.getEditedAnnotation()

        val updated =
            annotation?.copy(location = PointLocation.build(it.lat, it.lng))

        // If getEditedAnnotation returns null, updated is also null, and the state is set to null.
        owner.annotationState.value = updated
    }
}
