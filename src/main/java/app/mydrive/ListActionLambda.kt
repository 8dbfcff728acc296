/*
 * Runs one of two actions on two captured values, chosen by kind. Kind 0 opens the delivered
 * dialog for a captured set of selected stops, and any other kind adds one lazy-list row per
 * dialog item, each with the captured click callback.
 */
package app.mydrive

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.compose2.ListDialogItem
import app.ui.compose2.ListDialogItemRow
import app.ui.compose2.ListDialogState

class ListActionLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            // arg is not read here. The captured set goes to showDeliveredDialog with false.
            0 -> {
                val viewModel = first as AbsStopsViewModel
                val selectedStops = second as Set<Long>
                viewModel.showDeliveredDialog(selectedStops, false)
            }

            else -> {
                val scope = arg as LazyListScope
                val dialogState = first as ListDialogState
                val onItemClick = second as (ListDialogItem) -> Unit
                val list = dialogState.items
                // The rows follow the order of the items list as it is read at this call.
                scope.items(list) { item ->
                    ListDialogItemRow(item, onItemClick)
                }
            }
        }
    }
}
