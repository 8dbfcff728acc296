/*
 * Shows the header of the current shift's review. It has a title with the date, then a banner for
 * previously submitted shifts and the list of those shifts, then the shift's details and summary.
 */
package shift

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talsatro.android.R

@Composable
internal fun ShiftReviewHeader(
    shiftData: WorkedShiftDialogData,
    onShowPreviousShifts: () -> Unit,
    onItemClick: (WorkedShiftDialogDataItem) -> Unit,
    onDetailClick: (WorkedShiftDialogDataItem) -> Unit
) {
    Surface(modifier = Modifier.fillMaxWidth(1.0f).padding(0.dp)) {
        Column(modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp)) {
            headerText(stringResource(R.string.worked_shift_review_current_shift) + " - " + shiftData.dateText)
            val showPrevious = shiftData.showPreviousWorkedShifts
            // The banner gets the count of previous shifts and, as its last flag, the inverse of
            // whether they are shown.
            submittedBanner(shiftData.previousShiftsItems.size, onShowPreviousShifts, !showPrevious)
            // Previous shifts get item and detail click handlers but no-op edit and delete
            // handlers, and their total text is empty while they are hidden.
            breakList(
                shiftData.visiblePreviousShifts(),
                if (showPrevious) shiftData.previousBreakTotalText else "",
                onItemClick,
                onDetailClick,
                {},
                {},
                shiftData.editable,
                false,
                false
            )
            shiftDetails(shiftData)
            shiftSummary(shiftData)
        }
    }
}
