/*
 * Adds a stop at the captured position and address through the view model's drive manager when run
 * is awaited.
 */
package app.mydrive

import app.map.state.GeoLatLng
import com.talsatro.base.api.models.ReverseGeoAddress

class AddMarkerDialogCoroutine(
    private val viewModel: MyDriveViewModel,
    private val position: GeoLatLng,
    private val address: ReverseGeoAddress
) {

    suspend fun run() {
        viewModel.myDriveManager.addStop(position, address)
    }

}
