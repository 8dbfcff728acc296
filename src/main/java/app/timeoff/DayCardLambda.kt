/*
 * Holds one day and its toggle and time-pick callbacks, so calling the object draws that day's
 * card through renderDayCard.
 */
package app.timeoff

import androidx.compose.runtime.Composable

class DayCardLambda(
    private val day: TimeOffRequestDay,
    private val onToggle: (Boolean) -> Unit,
    private val onStartPick: () -> Unit,
    private val onEndPick: () -> Unit
) {
    @Composable
    operator fun invoke() = renderDayCard(day, onToggle, onStartPick, onEndPick)
}
