/*
 * Adds the shift dialog's items to a lazy grid. With a current shift it adds the review header,
 * the breaks section and an end-shift row, in that order. Without one it adds only the empty-state
 * content.
 */
package shift

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope

internal fun LazyGridScope.ShiftListContent(
    shiftData: WorkedShiftDialogData,
    onShowPreviousShifts: () -> Unit,
    onItemClick: (WorkedShiftDialogDataItem) -> Unit,
    onDetailClick: (WorkedShiftDialogDataItem) -> Unit,
    onAddBreak: () -> Unit,
    onBreakClick: (WorkedShiftDialogDataItem) -> Unit,
    onBreakEdit: (WorkedShiftDialogDataItem) -> Unit,
    onBreakDelete: (WorkedShiftDialogDataItem) -> Unit,
    onSubmit: () -> Unit,
    onEmpty: () -> Unit
) {
    if (shiftData.shiftItem != null) {
        item {
            ShiftReviewHeader(shiftData, onShowPreviousShifts, onItemClick, onDetailClick)
        }
        item {
            ShiftBreaksContent(onAddBreak, shiftData, onBreakClick, onBreakEdit, onBreakDelete)
        }
        // Only the end-shift row spans every column of the line; the other items take the default
        // span.
        item(span = { GridItemSpan(maxLineSpan) }) {
            endShiftRow(onSubmit)
        }
    } else {
        item {
            ShiftEmptyContent(shiftData, onEmpty)
        }
    }
}
