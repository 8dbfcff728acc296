/*
 * Builds the Jetpack Compose content of the worked-shift review form, in which shiftReviewForm
 * reads one WorkedShiftDialogData and hands its fields to smaller composables. Those pieces lay
 * out a header, a submitted-shifts banner, a pending or error label, the shift time picker, a
 * table of breaks, an add-break row and the bottom action row. The composables defined here hold
 * no state of their own: they show values taken from the data and pass each click to a callback
 * from the caller. Labels and rows appear or hide depending on fields of the data, and the break
 * table derives each duration from a break's start and end.
 */
package shift

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.R
import app.support3.TimeFormatter
import app.time.formatDuration
import app.ui.compose2.AppTheme
import app.ui.compose2.ChipComponents.DialogButton
import app.ui.compose2.ChipComponents.OutlinedChip
import app.ui.compose2.spacerHeight16
import app.ui.compose2.spacerHeight2
import app.ui.compose2.spacerHeight8
import app.ui.compose2.spacerWeight
import java.time.Duration

@Composable
internal fun addBreakRow(onAddBreak: () -> Unit, enabled: Boolean) {
    Row(
        Modifier.fillMaxWidth().padding(start = 5.dp, end = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.worked_shift_review_breaks),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.h5,
        )

        DialogButton(
            text = stringResource(R.string.worked_shift_review_add_break),
            enabled = enabled,
            onClick = onAddBreak,
        )
    }
    spacerHeight8()
}

@Composable
internal fun endShiftRow(onClick: () -> Unit) {
    spacerHeight8()
    Row(
        Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Center,
    ) {
        OutlinedChip(
            modifier = Modifier.width(150.dp),

            text = stringResource(R.string.worked_shift_review_end_shift),
            textAlign = TextAlign.Center,
            onClick = onClick,
        )
    }
}

@Composable
private fun colorLabel(highlighted: Boolean = false, content: @Composable BoxScope.() -> Unit) {
    val background = if (highlighted) {
        MaterialTheme.colors.error
    } else {
        Color(0xFF0277BD)
    }

    Box(
        Modifier.padding(5.dp, 0.dp, 5.dp, 5.dp)
            .clip(RoundedCornerShape(5.dp))
            .fillMaxWidth(1f)
            .background(background),
    ) {
        content()
    }
}

@Composable
fun pendingEndShiftLabel(data: WorkedShiftDialogData) {
    if (!data.isPastOrToday) return

    if (data.shiftItem?.endLocal != null) return

    if (data.errorStringRes != null) return

    colorLabel {
        Text(
            stringResource(R.string.text_key_header_pending_shift),
            Modifier.padding(8.dp),
            color = Color.White,
            style = MaterialTheme.typography.body1,
        )
    }
}

@Composable
private fun RowScope.clickableTimeRow(
    title: String,
    subTitle: String?,
    onClick: () -> Unit,
) {
    Box(Modifier.weight(1f).padding(5.dp)) {
        actionChip(title, subTitle, onClick)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun actionChip(
    title: String,
    subTitle: String?,
    onClick: () -> Unit,
) {
    // Turns off Material's minimum touch-target sizing for the content inside, so the clickable
    // column's size comes from its text alone.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Column(Modifier.clickable(onClick = onClick)) {
            Text(title)

            if (subTitle != null) {
                Text(
                    subTitle,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}

@Composable
fun errorLabel(data: WorkedShiftDialogData) {
    var messageNew = data.errorString

    if (messageNew == null || messageNew.length == 0) {
        val errorStringRes = data.errorStringRes
        if (errorStringRes != null) {
            messageNew = stringResource(errorStringRes)
        } else {
            messageNew = null
        }
    }

    if (messageNew != null) {
        // The copy to a val gives the lambda a non-null String, because a captured var cannot be
        // smart-cast inside it.
        val message = messageNew
        colorLabel(highlighted = true) {
            Text(
                message,

                Modifier.padding(8.dp),
                color = Color.White,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}

@Composable
internal fun submittedBanner(count: Int, onShow: () -> Unit, submitted: Boolean) {
    if (!submitted) return
    if (count <= 0) return

    val shiftSummary = if (count == 1) {
        "1 shift"
    } else {
        "$count shifts"
    }
    val text = "You have $shiftSummary submitted this day"

    Row(
        Modifier.fillMaxWidth(1f).padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            text,
            Modifier.weight(1f),
            style = MaterialTheme.typography.body1,
        )

        DialogButton(text = "SHOW", onClick = onShow)
    }
}

@Composable
internal fun headerText(text: String) {
    Text(
        text,
        Modifier.padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 16.dp),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.h5,
    )
}

@Composable
fun breakList(
    items: List<WorkedShiftDialogDataItem>,
    totalText: String?,
    onStartClick: (WorkedShiftDialogDataItem) -> Unit,
    onEndClick: (WorkedShiftDialogDataItem) -> Unit = {},
    onDurationClick: (WorkedShiftDialogDataItem) -> Unit = {},
    onDeleteClick: (WorkedShiftDialogDataItem) -> Unit = {},
    showDates: Boolean,
    durationMode: Boolean = false,
    showDelete: Boolean,
) {
    // An empty list shows only the no-breaks text, so no headers and no total row are drawn.
    if (items.isEmpty()) {
        Text(
            stringResource(R.string.worked_shift_review_no_breaks), Modifier.padding(start = 6.dp),
            style = MaterialTheme.typography.body1,
        )
        return
    }

    Column(Modifier.fillMaxWidth(1f)) {
        Row {
            columnHeader(stringResource(R.string.worked_shift_review_start), 1f)
            columnHeader(stringResource(R.string.worked_shift_review_end), 1f)
            columnHeader(stringResource(R.string.worked_shift_review_total), 1f)

            // The blank header reserves the same 0.35f width that the delete button or spacer
            // takes in every row.
            columnHeader("", 0.35f)
        }

        items.forEach { item ->
            val start = item.startLocal
            val end = item.endLocal
            val editable = item.editable

            Row {
                if (editable) {
                    // When formatTime returns null the cell shows "--".
                    val startText = TimeFormatter.formatTime(start) ?: "--"
                    val startDate = if (showDates) TimeFormatter.formatDate(start) else null

                    clickableTimeRow(startText, startDate, { onStartClick(item) })
                } else {
                    tableCell(
                        TimeFormatter.formatTime(start) ?: "--",
                        if (showDates) TimeFormatter.formatDate(start) else null,
                        1f,
                    )
                }

                val endText = TimeFormatter.formatTime(end) ?: "--"

                // In durationMode the end time is always read-only, and the duration cell further
                // down becomes the clickable one.
                if (!durationMode && editable) {
                    // Only the end date falls back to "--". The start date can be null, which
                    // leaves no subtitle.
                    val subText = if (showDates) TimeFormatter.formatDate(end) ?: "--" else null

                    clickableTimeRow(endText, subText, { onEndClick(item) })
                } else {
                    tableCell(
                        endText,
                        if (showDates) TimeFormatter.formatDate(end) ?: "--" else null,
                        1f,
                    )
                }

                // Shows "--" when there is no end or when the end is before the start. For
                // example, 12:00 to 11:50 is negative and shows "--", while 12:00 to 12:30 is
                // formatted by formatDuration.
                val durationText = if (end == null) {
                    "--"
                } else {
                    val duration = Duration.between(start, end)
                    if (duration.isNegative) {
                        "--"
                    } else {
                        duration.formatDuration()
                    }
                }

                if (durationMode && editable) {
                    clickableTimeRow(durationText, null, { onDurationClick(item) })
                } else {
                    tableCell(durationText, null, 1f)
                }

                if (showDelete) {
                    DialogButton(
                        Modifier.weight(0.35f).padding(top = 0.dp),
                        text = "",
                        icon = ImageVector.vectorResource(R.drawable.ic_delete),
                        iconSize = 32.dp,
                        onClick = { onDeleteClick(item) },
                    )
                } else {
                    // The spacer keeps the 0.35f column when delete is hidden, so the columns stay
                    // aligned with the header.
                    Spacer(Modifier.weight(0.35f))
                }
            }

            item.errorString?.let { message ->
                colorLabel(highlighted = true) {
                    Text(
                        message,
                        Modifier.padding(8.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }

        // The total row appears only for non-blank totalText. The label goes in the end column and
        // the value in the total column, so the sum sits under the per-break durations.
        if (totalText != null && totalText.isNotBlank()) {
            Row {
                tableCell("", null, 1f)
                tableCell(stringResource(R.string.worked_shift_review_total_breaks), null, 1f)
                tableCell(totalText, null, 1f)
                tableCell("", null, 0.35f)
            }
        }
    }
}

@Composable
private fun RowScope.tableCell(text: String, subText: String?, weight: Float) {
    Column(Modifier.weight(weight).padding(start = 8.dp, top = 14.dp, end = 8.dp, bottom = 8.dp)) {
        Text(text)

        if (subText != null) {
            Text(
                subText,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

@Composable
fun RowScope.columnHeader(text: String, weight: Float) {
    Box(
        Modifier.weight(weight).padding(5.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun shiftReviewForm(
    shiftData: WorkedShiftDialogData,
    onStartChange: (WorkedShiftDialogDataItem) -> Unit,
    onEndChange: (WorkedShiftDialogDataItem) -> Unit,
    onDateChange: (WorkedShiftDialogDataItem) -> Unit,
    onBreakStartChange: (WorkedShiftDialogDataItem) -> Unit,
    onBreakEndChange: (WorkedShiftDialogDataItem) -> Unit,
    onBreakRemove: (WorkedShiftDialogDataItem) -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onAddBreak: () -> Unit,
) {
    AppTheme(false) {
        // The !! throws if shiftItem is null, so callers must give a shift before composing this
        // form.
        val shiftItem = shiftData.shiftItem!!

        headerText(stringResource(R.string.worked_shift_review_header))


        spacerHeight16()
        submittedBanner(shiftData.submittedCount, {  }, shiftData.submitted)

        // Adds a 2dp gap only when either kind of error is present.
        if (shiftData.errorString != null || shiftData.errorStringRes != null) {
            spacerHeight2()
        }

        pendingEndShiftLabel(shiftData)

        shiftReviewTimePickerRow(
            shiftStart =shiftItem.startLocal,
            shiftStop = shiftItem.endLocal,
            onStartChange =onStartChange,
            onShiftChange =onEndChange,
            onDateChange =onDateChange,
            error = shiftData.errorString,
            enabled = true,
        )

        spacerHeight16()

        // A null breaksData gives an empty list, which makes breakList show the no-breaks text.
        breakList(
            items = shiftData.breaksData?.items.orEmpty(),
            totalText = shiftData.breaksData?.totalText,
            onStartClick =onBreakStartChange,
            onEndClick =onBreakEndChange,
            onDeleteClick =onBreakRemove,
            showDates = shiftData.showDates,
            durationMode = false,
            showDelete = true,
        )

        spacerHeight16()
        spacerWeight()
        spacerWeight()

        addBreakRow(onAddBreak, enabled = true)

        // onDismiss is wired as the sheet's cancel action, and onCancel serves as both reset and
        // delete, but both of those are disabled here.
        BottomSheet2Row(
            isSaveEnabled = shiftData.saveEnabled,
            onSave =onSave,
            onCancel =onDismiss,
            onReset = onCancel,
            onDelete = onCancel,
            isDeleteEnabled = false,
            isResetEnabled = false,
        )

        spacerHeight16()
    }
}
