/*
 * Draws the leading control of a manifest row. In edit mode with selection hidden it shows a drag
 * handle bound to the reorder row state; otherwise it shows a checkbox that reflects the row's
 * selection and reports the row id on click.
 */
package app.manifest

import androidx.compose.runtime.Composable
import app.ui.components.RowCheckbox
import app.ui.compose2.StopDisplay
import app.ui.reorder.ReorderRowState

class ManifestRowContent2(
    val state: ManifestViewModel.ManifestUiState,
    val rowState: ReorderRowState,
    val onRowClick: (Long) -> Unit,
)
{
    @Composable
    fun render(rowItem: StopDisplay) {
        if (state.editMode && !state.viewSettings.showSelection) {
            DragHandle(rowState)
        } else {
            RowCheckbox(rowItem.isSelected, { onRowClick(rowItem.id) }, null, false, null)
        }
    }
}
