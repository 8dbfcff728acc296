/*
 * Renders one of two composables picked by kind: kind 0 shows ScheduleList for a list and its list
 * state, and any other kind shows a time-off request status chip with the plain Modifier. Both
 * pass the stored int with bit 0 set, so 2 becomes 3, and items and state must match the kind or
 * the casts fail.
 */
package unnamed

import androidx.compose.ui.Modifier
import app.timeoff.TimeOffRequestViews
import com.talsatro.base.api.models.schedule.TimeOffRequest
import lazylist.ListState
import recompose.updateChangedFlags
import runtime.Composer

class ListStateLambda(private val modifier: Int, private val items: Any, private val state: Any, private val kind: Int) :
    (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    return when(kind){
      0 -> ScheduleList(
        items = items as List<*>,
        listState = state as ListState,
        composer,
        updateChangedFlags(modifier or 1)
      )
      else -> TimeOffRequestViews.StatusChip(data = items as TimeOffRequest, modifier = state as Modifier.Companion, composer, updateChangedFlags(modifier or 1))
    }
  }
}
