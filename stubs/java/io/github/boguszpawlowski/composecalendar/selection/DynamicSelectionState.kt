// Stand-in for the compose-calendar library (io.github.boguszpawlowski.composecalendar is not served
// by Maven Central): only the members the app calls, written from its callers.
package io.github.boguszpawlowski.composecalendar.selection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.LocalDate

/**
 * The selected days of a calendar. Selecting a day replaces the selection with that day; selecting
 * the selected day again clears it.
 */
class DynamicSelectionState(initialSelection: List<LocalDate> = emptyList()) {
    var selection: List<LocalDate> by mutableStateOf(initialSelection)
        private set

    fun isDateSelected(date: LocalDate): Boolean = date in selection

    fun onDateSelected(date: LocalDate) {
        selection = if (selection == listOf(date)) emptyList() else listOf(date)
    }
}
