package app.mydrive

import app.map.state.GeoLatLng
import com.talsatro.base.api.models.ReverseGeoAddress

/**
 * A coroutine launched from the add-marker dialog of [MyDriveViewModel]. It creates the
 * annotation for the chosen point and then notifies the view model.
 *
 * @property viewModel The [MyDriveViewModel] instance, providing access to the annotation
 *   manager.
 * @property markerData The [GeoLatLng] for the marker that will be created.
 * @property address The resolved [ReverseGeoAddress] for the marker; it is not used here.
 */
class AddMarkerDialogCoroutine2(
    private val viewModel: MyDriveViewModel,
    private val markerData: GeoLatLng,
    private val address: ReverseGeoAddress
) {

    suspend operator fun invoke() {
        val manager = viewModel.annotationManager

        // Create the annotation on the map.
        manager.createNewAnnotation(markerData, viewModel.annotationPath)

        viewModel.onMarkerAdded()

        // Closed only after the annotation exists and onMarkerAdded has run, so the view model is
        // told of the marker before the sink ends.
        viewModel.markerSink.close()
    }
}
