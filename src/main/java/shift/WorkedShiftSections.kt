package shift

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import app.time.formatDuration
import app.ui.compose2.ChipComponents.DialogButton
import java.time.Duration
import java.time.OffsetDateTime

/**
 * The worked shift review: the current shift with the day's submitted shifts, its breaks, and End
 * shift. On a wide screen the shift and its breaks stand side by side.
 */
@Composable
fun shiftList(
    shiftData: WorkedShiftDialogData,
    onItemClick: (WorkedShiftDialogDataItem) -> Unit,
    onDetailClick: (WorkedShiftDialogDataItem) -> Unit,
    onShowPreviousShifts: () -> Unit,
    onBreakEdit: (WorkedShiftDialogDataItem) -> Unit,
    onBreakClick: (WorkedShiftDialogDataItem) -> Unit,
    onBreakDelete: (WorkedShiftDialogDataItem) -> Unit,
    onAddBreak: () -> Unit,
    onSubmit: () -> Unit,
    onEmpty: () -> Unit,
) {
    LazyVerticalGrid(columns = GridCells.Adaptive(minSize = 360.dp), modifier = Modifier.fillMaxWidth()) {
        ShiftListContent(
            shiftData,
            onShowPreviousShifts,
            onItemClick,
            onDetailClick,
            onAddBreak,
            onBreakClick,
            onBreakEdit,
            onBreakDelete,
            onSubmit,
            onEmpty,
        )
    }
}

/** The labels under the shift's times: its error, or that it has not ended yet. */
@Composable
internal fun shiftDetails(shiftData: WorkedShiftDialogData) {
    errorLabel(shiftData)
    pendingEndShiftLabel(shiftData)
}

/** Time worked: the shift's length less its breaks, once the shift has an end. */
@Composable
internal fun shiftSummary(shiftData: WorkedShiftDialogData) {
    val shift = shiftData.shiftItem ?: return
    val end = shift.endLocal ?: return
    val breaks = shiftData.breakItems.fold(Duration.ZERO) { sum, item ->
        item.endLocal?.let { sum + Duration.between(item.startLocal, it) } ?: sum
    }
    val worked = Duration.between(shift.startLocal, end) - breaks
    Row(
        Modifier.fillMaxWidth().padding(start = 5.dp, top = 8.dp, end = 5.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(stringResource(R.string.worked_shift_review_worked), style = MaterialTheme.typography.body1)
        Text(if (worked.isNegative) "--" else worked.formatDuration(), style = MaterialTheme.typography.body1)
    }
}

/** Shown when there is no shift to review; OK closes the screen. */
@Composable
internal fun ShiftEmptyContent(shiftData: WorkedShiftDialogData, onEmpty: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        headerText(stringResource(R.string.worked_shift_review_no_shift))
        errorLabel(shiftData)
        DialogButton(text = stringResource(R.string.action_ok), onClick = onEmpty)
    }
}

/** The shift's start and end as one row of the table: start and end open their pickers. */
@Composable
internal fun shiftReviewTimePickerRow(
    shiftStart: OffsetDateTime,
    shiftStop: OffsetDateTime?,
    onStartChange: (WorkedShiftDialogDataItem) -> Unit,
    onShiftChange: (WorkedShiftDialogDataItem) -> Unit,
    onDateChange: (WorkedShiftDialogDataItem) -> Unit,
    error: String?,
    enabled: Boolean,
) {
    val item = WorkedShiftDialogDataItem(0, shiftStart, shiftStop, enabled, error)
    breakList(
        listOf(item),
        null,
        onStartClick = onStartChange,
        onEndClick = onShiftChange,
        onDurationClick = onDateChange,
        showDates = true,
        showDelete = false,
    )
}

/** The form's buttons: Delete and Reset when enabled, then Cancel and Save. */
@Composable
internal fun BottomSheet2Row(
    isSaveEnabled: Boolean,
    onSave: () -> Unit,
    onCancel: () -> Unit,
    onReset: () -> Unit,
    onDelete: () -> Unit,
    isDeleteEnabled: Boolean,
    isResetEnabled: Boolean,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        if (isDeleteEnabled) DialogButton(text = stringResource(R.string.action_delete), onClick = onDelete)
        if (isResetEnabled) DialogButton(text = stringResource(R.string.action_reset), onClick = onReset)
        DialogButton(text = stringResource(R.string.action_cancel), onClick = onCancel)
        DialogButton(text = stringResource(R.string.action_save), enabled = isSaveEnabled, onClick = onSave)
    }
}
