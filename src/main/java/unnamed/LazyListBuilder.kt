/*
 * Adds one lazy-list item per event, each with a key built from a ServiceDefinitions factory and
 * the events, a content type taken from the events, and composable content that also reads the
 * grouped names, start indexes and first-visible-index state.
 */
package unnamed

import composables.ComposableLambda
import app.di.ServiceDefinitions
import lazylist.LazyListScope
import runtime.State

class LazyListBuilder(private val events: List<*>, private val groupedNames: Map<*, *>,
    private val startIndexes: List<*>,
    private val firstVisibleItemIndexState: State<Int>) :
    (Any) -> Unit {
  override fun invoke(p1: Any) {
    val scope = p1 as LazyListScope
    val keyFactory = ServiceDefinitions(5)
    scope.items(
        events.size,
        ScheduleListItemKey(keyFactory, events),
        ScheduleListContentType(events),
        ComposableLambda(-1091073711, true, ScheduleListItemContent(events, groupedNames, startIndexes, firstVisibleItemIndexState))
    )
  }
}
