/*
 * Draws one schedule row by index, adding bottom padding to the last item of each day group and
 * asking ScheduleItem for an inline day header. Because it reads selectedIndex, rows recompose
 * when the top visible row changes.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.schedule.CalendarItem

class ItemContentFunction(
    private val items: List<CalendarItem>,
    private val dayToItems: Map<Int, List<CalendarItem>>,
    private val startIndexes: List<Int>,
    private val selectedIndex: State<Int>,
) {
    @Composable
    operator fun invoke(index: Int) {
        val item = items[index]
        val modifier = Modifier.fillMaxWidth()
        // The last item of a day gets extra space below it
        val itemModifier = if (item == dayToItems[item.date.dayOfYear]?.lastOrNull()) {
            modifier.padding(bottom = 16.dp)
        } else {
            modifier
        }

        // The inline header appears only on a day's first row, and not on the top row, which gets
        // the floating header instead.
        ScheduleItem(item, index in startIndexes && selectedIndex.value != index, itemModifier)
    }
}
