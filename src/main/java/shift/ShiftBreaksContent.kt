/*
 * Shows the current shift's break section on a full-width surface, with a row for adding a break
 * followed by the list of break items and their total.
 */
package shift

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ShiftBreaksContent(
    onAddBreak: () -> Unit,
    shiftData: WorkedShiftDialogData,
    onBreakClick: (WorkedShiftDialogDataItem) -> Unit,
    onBreakEdit: (WorkedShiftDialogDataItem) -> Unit,
    onBreakDelete: (WorkedShiftDialogDataItem) -> Unit
) {
    Surface(modifier = Modifier.fillMaxWidth(1.0f).padding(0.dp)) {
        Column(modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp)) {
            // The add-break row gets true only once the shift item has an end time; a null shift
            // item also gives false.
            addBreakRow(onAddBreak, shiftData.shiftItem?.endLocal != null)
            // Breaks get click, edit and delete handlers but a no-op detail handler, along with
            // the shift's editable flag and true for both trailing flags, where ShiftReviewHeader
            // passes false for both.
            breakList(
                shiftData.breakItems,
                shiftData.breakTotalText,
                onBreakClick,
                {},
                onBreakEdit,
                onBreakDelete,
                shiftData.editable,
                true,
                true
            )
        }
    }
}
