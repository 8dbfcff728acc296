package app.map.legend

import app.map.marker.MarkerType
import app.mydrive.MyDriveViewModel
import app.ui.compose2.DialogBuilder
import app.ui.compose2.addDefaultPositiveAction
import app.ui.compose2.buttons
import com.talsatro.android.R

/**
 * The map legend of My Drive's edit mode as a dialog: a line for each marker type the edit map
 * draws, and OK.
 */
fun DialogBuilder.EditStopMapLegend(legend: List<MarkerType>, vm: MyDriveViewModel) {
    titleRes = R.string.edit_stop_map_legend
    message = legend.joinToString("\n") { vm.getStringRes(it.legendLabel()) }
    buttons { addDefaultPositiveAction() }
}

private fun MarkerType.legendLabel() = when (this) {
    MarkerType.PICKUP -> R.string.edit_stop_legend_pickup
    MarkerType.BREAK -> R.string.edit_stop_legend_break
    MarkerType.DEPOT -> R.string.edit_stop_legend_delivery_spot
    else -> R.string.edit_stop_legend_delivery
}
