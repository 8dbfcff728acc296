/*
 * Wraps TimeOffRequestList in a composable object that holds its six arguments and passes them on,
 * in the same order, on each recomposition.
 */
package app.timeoff

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.admin.CreateTimeOffRequestAction
import app.schedule.DeletePressedFunction
import app.schedule.TimeRequestCardPressedFunction
import com.talsatro.base.api.models.schedule.TimeOffRequest

/**
 * Field names do not match their types: listState holds the PaddingValues, onToggleExpand the
 * CreateTimeOffRequestAction, onDelete the TimeRequestCardPressedFunction and paddingModifier the
 * DeletePressedFunction, so go by type when changing them.
 */
internal class ListBodyContent(
    private val timeOffRequests: List<TimeOffRequest>,
    private val expandedItems: SnapshotStateMap<Long, Boolean>,
    private val listState: PaddingValues,
    private val onToggleExpand: CreateTimeOffRequestAction,
    private val onDelete: TimeRequestCardPressedFunction,
    private val paddingModifier: DeletePressedFunction
) {
    @Composable
    operator fun invoke() {
        TimeOffRequestList(
            timeOffRequests,
            expandedItems,
            listState,
            onToggleExpand,
            onDelete,
            paddingModifier
        )
    }
}
