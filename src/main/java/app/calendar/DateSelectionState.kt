package app.calendar

import B0.u1_2
import ae.I_2
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate
import pc.t_2

/**
 * The state of a date selection.
 */
internal class DateSelectionState(
    private val onSelectionChange: (List<LocalDate>) -> Boolean,
    selection: List<LocalDate>,
    mode: AdminStartupManager
) {
    /**
     * The date selection.
     */
    private val selectionState = mutableStateOf(selection)

    /**
     * Whether a date is selected.
     *
     * @param date  The date to check.
     *
     * @return `true` iff the date is selected.
     */
    fun isSelected(date: LocalDate) = date in selection

    /**
     * The selected dates.
     */
    val selection: List<LocalDate> get() = selectionState.value
    /**
     * The date selection mode.
     */
    val modeState = mutableStateOf(mode)

    /**
     * Select the date taking into account the selection mode.
     *
     * @param date The date to select.
     */
    fun select(date: LocalDate) {
        // The state is read once, so every branch works on the same list.
        val selection = selection
        val updated: List<LocalDate> = when (modeState.value) {
            // None mode always clears the selection.
            AdminStartupManager.None -> emptyList()
            AdminStartupManager.Single -> if(date != t_2.a0(selection)) {
                I_2.i(date)
            } else {
                emptyList()
            }
            AdminStartupManager.Multiple -> when (date) {
                in selection -> t_2.n0(selection, date)
                else -> t_2.r0(date, selection)
            }
            AdminStartupManager.Range -> when {
                date.isBefore(u1_2.H(selection)) -> {
                    I_2.i(date)
                }
                date.isAfter(u1_2.H(selection)) -> {
                    // The range 0..(end - start) is inclusive, so a start on day 10 and a date on
                    // day 12 give days 10, 11 and 12.
                    val start = t_2.X(selection)
                    val end = date
                    (0..end.toEpochDay() - start.toEpochDay()).map { day ->
                        t_2.X(selection).plusDays(day)
                    }
                }
                date == u1_2.H(selection) -> emptyList()
                else -> selection
            }
        }
        updateSelection(updated)
    }

    /**
     * Apply the selection change if allowed.
     *
     * @param list  The updated selection list.
     */
    fun updateSelection(list: List<LocalDate>) {
        // An equal list skips the callback, and the callback can veto a change by returning false.
        if(list != selection && onSelectionChange(list)) {
            selectionState.value = list
        }
    }
}
