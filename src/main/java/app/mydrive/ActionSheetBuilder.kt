/*
 * Fills a list of dialog buttons, and the id given at construction picks what goes in it. The
 * three untyped constructor values are cast to the types that branch needs, so each id must come
 * with matching arguments.
 */
package app.mydrive

import app.dialog.DismissDialogAction
import app.location.AddressActionHandler
import app.map.state.GeoLatLng
import app.sheet.CloseSheetAction
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addNeutralAction
import app.ui.compose2.addPositiveAction
import com.talsatro.base.api.models.ReverseGeoAddress

class ActionSheetBuilder(
    private val camera: Any?,
    private val center: Any?,
    private val geocode: Any?,
    private val id: Int,
) : (MutableList<DialogButtonBuilder>) -> Unit {
    override fun invoke(buttons: MutableList<DialogButtonBuilder>) {
        // Id 0 passes the stop list, the selected ids and the view model to SelectedStopsButtons.
        // Any other id appends three positive actions in this order, built from the view model,
        // position and address.
        when (id) {
            0 -> {
                val stops = camera as ArrayList<*>
                val selectedStops = center as Set<Long>
                val viewModel = geocode as AbsStopsViewModel
                SelectedStopsButtons(stops, selectedStops, viewModel)(buttons)
            }
            else -> {
                val viewModel = camera as MyDriveViewModel
                val position = center as GeoLatLng
                val address = geocode as ReverseGeoAddress
                addPositiveAction(2131886190, PositionActionHandler(viewModel, position, address, 0), buttons)
                addPositiveAction(2131886189, AddressActionHandler(viewModel, position, address, 1), buttons)
                addPositiveAction(2131886114, CloseSheetAction(3), buttons)
            }
        }
    }
}
