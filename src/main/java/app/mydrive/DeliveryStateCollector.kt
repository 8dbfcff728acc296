/*
 * Reacts to each delivery confirmation only after waiting on the map-loaded flow. A single
 * delivery is confirmed through the view model, while multiple stops start a checkbox dialog with
 * multiple-confirm choices.
 */
package app.mydrive

import components.ConfirmType
import components.DialogBuilder
import components.SelectionControl
import delivery.DeliveryConfirmation
import delivery.FilteredFlow
import flows.awaitFirst
import kotlinx.coroutines.flow.FlowCollector

class DeliveryStateCollector(private val viewModel: MyDriveViewModel) : FlowCollector<DeliveryConfirmation> {
    override suspend fun emit(value: DeliveryConfirmation) {
        // Handling of every value is held until awaitFirst returns for the filtered mapLoaded
        // flow.
        awaitFirst(FilteredFlow(viewModel.mapLoaded, 1))
        when (value) {
            is DeliveryConfirmation.Single -> {
                viewModel.confirmSingleDelivery()
            }
            is DeliveryConfirmation.Multiple -> {
                val dialog = DialogBuilder()
                dialog.title = "Confirm Delivery for Multiple Stops"
                dialog.choices = ConfirmType.MULTIPLE_CONFIRM
                dialog.widget = SelectionControl.CHECKBOX
                // The stops for this dialog are always missing.
                throw NullPointerException()
            }
        }
    }
}
