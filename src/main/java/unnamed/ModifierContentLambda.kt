/*
 * Renders a single ScheduleItem from the captured calendar item, using the boolean as its enabled
 * flag and the Modifier as its layout modifier.
 */
package unnamed

import androidx.compose.ui.Modifier
import app.schedule.CalendarItem
import recompose.updateChangedFlags
import runtime.Composer

class ModifierContentLambda(private val data: CalendarItem, private val modifier: Boolean,
    private val modifier2: Modifier, changedFlags: Int) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    ScheduleItem(
        data = data,
        enabled = modifier,
        modifier = modifier2,
        composer,
        updateChangedFlags(9)
    )
  }
}
