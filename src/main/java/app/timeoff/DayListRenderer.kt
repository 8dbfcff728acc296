/*
 * Draws the day card at one list position and builds fresh toggle, start-picker and end-picker
 * actions. Each action writes back into the view model's pending days by that same index.
 */
package app.timeoff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager

class DayListRenderer(
    private val days: List<TimeOffRequestDay>,
    private val viewModel: TimeOffViewModel,
    private val fragmentManager: FragmentManager
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing throws if index is outside days; renderTimeRange only passes indexes from 0
        // until days.size.
        val day = days[index]
        renderDayCard(
            day,
            DayToggleHandler(viewModel, index)::invoke,
            StartTimePickerAction(fragmentManager, day, viewModel, index)::invoke,
            EndTimePickerAction(fragmentManager, day, viewModel, index)::invoke
        )
    }
}
