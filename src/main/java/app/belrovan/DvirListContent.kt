/*
 * Routes field edits into the view model through ItemUpdatedReference and copies the scaffold's
 * padding into shared state, which the signature panel reads.
 */
package app.belrovan

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun DataItemsContent2(
    items: List<InspectionListItem>,
    viewModel: DVIRViewModel,
    paddingValues: PaddingValues,
    paddingState: MutableState<PaddingValues>
) {
    val onUpdate = ItemUpdatedReference(viewModel)
    DataItemsContent(items, paddingValues, onUpdate)
    paddingState.value = paddingValues
}
