/*
 * Draws ScheduleList from the captured events and list state, passing the stored int with its
 * lowest bit set, so 4 becomes 5.
 */
package unnamed

import lazylist.ListState
import recompose.updateChangedFlags
import runtime.Composer

class EventListLambda(private val events: List<*>, private val listState: ListState, private val modifier: Int) :
    (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    ScheduleList(events, listState, composer, updateChangedFlags(modifier or 1))
  }
}
