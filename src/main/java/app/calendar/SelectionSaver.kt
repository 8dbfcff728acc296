package app.calendar

import androidx.compose.runtime.saveable.listSaver
import java.time.LocalDate

/**
* The [Saver] for selection state that transforms state into a tuple of mode and list of dates.
*/
internal val LIST_SAVER = listSaver<DateSelectionState, Any>(
   save = {
       listOf(it.modeState.value, it.selection.map(LocalDate::toString))
   },
   restore = {
       DateSelectionState(
           selection = (it[1] as List<String>).map(LocalDate::parse),
           mode = it[0] as AdminStartupManager,
           onSelectionChange = { true }
       )
   }
)
