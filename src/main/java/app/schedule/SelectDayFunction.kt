package app.schedule

import io.github.boguszpawlowski.composecalendar.selection.DynamicSelectionState
import java.time.LocalDate

/**
 * Tapping a day cell selects that day (tapping the selected day again clears the selection).
 */
class SelectDayFunction : (LocalDate, DynamicSelectionState) -> Unit {
    override fun invoke(date: LocalDate, selectionState: DynamicSelectionState) {
        selectionState.onDateSelected(date)
    }
}
