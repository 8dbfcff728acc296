/*
 * Configures a dialog builder for starting stops. It sets the title, formats a message from the
 * stop count and the selected-id count, and passes the same data to StopButtonsBuilder for the
 * buttons.
 */
package app.mydrive

import app.ui.compose2.DialogBuilder
import app.ui.compose2.buttons
import com.talsatro.android.R
import com.talsatro.base.api.models.Stop

class StopSelectionDialog(
    private val stops: ArrayList<Stop>,
    private val selectedStops: Set<Long>,
    private val viewModel: AbsStopsViewModel
) : (DialogBuilder) -> Unit {

    override fun invoke(dialog: DialogBuilder) {
        with(dialog) {
            titleRes = R.string.title_start_stop
            message = (
                viewModel.context.getString(
                    R.string.message_start_stop_formatted,
                    stops.size,
                    selectedStops.size
                )
            )
            buttons(StopButtonsBuilder(stops, selectedStops, viewModel))
        }
    }
}
