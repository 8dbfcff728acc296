/*
 * Supplies the item block for a lazy list. It emits one row per time-off request, each drawn by
 * TimeOffRequestItem. The expanded flag comes from the shared snapshot map, and the toggle and
 * delete callbacks are passed through unchanged.
 */
package app.timeoff

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.schedule.DeletePressedFunction
import app.schedule.TimeRequestCardPressedFunction
import com.talsatro.base.api.models.schedule.TimeOffRequest

internal class LazyListContent(
    private val timeOffRequests: List<TimeOffRequest>,
    private val expandedItems: SnapshotStateMap<Long, Boolean>,
    private val onToggleExpand: TimeRequestCardPressedFunction,
    private val onDelete: DeletePressedFunction
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        var items = timeOffRequests.size
        // The key is null, so rows are identified by position. The content type comes from
        // EmptyLambda, which returns null for every request.
        lazyListScope.items(
            items,
            null,
            { index -> EmptyLambda(timeOffRequests[index]) },
            { index ->
                val timeOffRequest = timeOffRequests[index]
                // Only the presence of the id counts, so an entry mapped to false still yields
                // true here.
                var isExpanded = expandedItems.containsKey(timeOffRequest.id)
                TimeOffRequestItem(
                    timeOffRequest,
                    isExpanded,
                    onToggleExpand,
                    onDelete
                )
            })
    }
}
