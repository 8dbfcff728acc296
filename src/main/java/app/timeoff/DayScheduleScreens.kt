/*
 * Compose screens for choosing time-off dates and then per-day times. renderRangeHeader labels a
 * picker button with the span of viewModel.pendingDays, and the button opens a date range picker.
 * renderTimeRange lists those days lazily, and DayListRenderer draws each one with renderDayCard.
 * A card only reads the TimeOffRequestDay it is given. Edits flow out through its callbacks, which
 * replace the day at that index in pendingDays so the list shows the new copy.
 */
package app.timeoff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CalendarToday
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import app.components.AppFonts
import app.components.Gap
import app.components.PickerButton
import app.components.SmallGap
import app.components.TinyGap
import app.components.contentModifier
import app.ui.compose2.isTablet
import app.dialogs.showDateRangePicker
import app.api2.formatTemporal
import app.support3.TimeFormatter

@Composable
fun renderRangeHeader(viewModel: TimeOffViewModel, manager: FragmentManager) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.time_off_dates), style = MaterialTheme.typography.headlineSmall)
        Gap()
        Column(modifier = Modifier.fillMaxWidth()) {
            val v = viewModel.pendingDays
            // With two or more days the label is the first and last start dates joined by " - " in
            // M/d/yy form. With one day it is that date alone. With no days, firstOrNull yields
            // null and the timeoff_range string is shown.
            val label = when {
                v.size > 1 -> v.firstOrNull()?.let { first ->
                    val last = v.last()
                    "${first.start.formatTemporal("M/d/yy")} - ${last.start.formatTemporal("M/d/yy")}"
                }
                else -> v.firstOrNull()?.start?.formatTemporal("M/d/yy")
            } ?: stringResource(R.string.timeoff_range)
            // The button only opens the range picker; the picker itself is what changes
            // pendingDays.
            PickerButton(
                Modifier.fillMaxWidth(),
                label,
                Icons.Rounded.CalendarToday,
                onClick = { showDateRangePicker(manager, viewModel) }
            )
        }
    }
}

@Composable
fun renderTimeRange(viewModel: TimeOffViewModel, manager: FragmentManager) {
    // On tablets the list takes two thirds of the width, otherwise the full width.
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(if (isTablet()) 0.66f else 1f)
            .contentModifier(),
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)
    ) {
        val days = viewModel.pendingDays
        // Each item builds a new DayListRenderer over the same days list and passes its own index.
        items(days.size) { index ->
            DayListRenderer(days, viewModel, manager)(this, index)
        }
    }
}

@Composable
fun renderDayCard(
    day: TimeOffRequestDay,
    onToggle: (Boolean) -> Unit,
    onStartPick: () -> Unit,
    onEndPick: () -> Unit
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A missing startLabel shows as empty text, so the checkbox and All day label still
            // line up in the row.
            Text(day.startLabel ?: "", style = MaterialTheme.typography.headlineMedium)
            SmallGap()
            // onToggle receives the new checked value; the card itself keeps no state.
            Checkbox(checked = day.allDay, onCheckedChange = onToggle)
            SmallGap()
            Text(stringResource(R.string.all_day), style = MaterialTheme.typography.headlineSmall)
        }
        // Time pickers, the hours total and any error only appear for days that are not all-day.
        if (!day.allDay) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Both picker buttons have weight 1, so they split equally the width left after
                // the separator, gaps and hours text.
                PickerButton(
                    Modifier.weight(1f),
                    TimeFormatter.formatTime(day.startTime) ?: stringResource(R.string.pick_start_time),
                    onClick = onStartPick
                )
                Gap()
                Text(stringResource(R.string.time_separator), style = MaterialTheme.typography.headlineSmall)
                Gap()
                PickerButton(
                    Modifier.weight(1f),
                    TimeFormatter.formatTime(day.endTime) ?: stringResource(R.string.pick_end_time),
                    onClick = onEndPick
                )
                Gap()
                // durationHours fills the hours_format placeholder, and it is shown next to the
                // chosen times.
                Text(
                    stringResource(R.string.hours_format, day.durationHours),
                    style = MaterialTheme.typography.headlineSmall
                )
            }
            // errorRes is set by EndTimeHandler when a picked end falls before the start. It is
            // shown in small error-coloured text under the times.
            day.errorRes?.let { errorRes ->
                TinyGap()
                Text(
                    stringResource(errorRes),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.Default
                    )
                )
            }
        }
    }
}
