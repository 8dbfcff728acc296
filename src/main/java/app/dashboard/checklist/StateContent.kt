/*
 * Builds the checklist card: a header section that toggles expansion and an animated body listing
 * the items. The expanded flag lives in the caller's MutableState and is read here and written by
 * the header toggle. Each toggle calls onToggle first and then flips the flag, which recomposes
 * this column.
 */
package app.dashboard.checklist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose2.AnimatedExpandCollapse
import com.valentinilk.shimmer.Shimmer as ShimmerInstance
import state.AddressParts

@Composable
internal fun StateContent(items: ArrayList<AddressParts>, expandedState: MutableState<Boolean>, onToggle: () -> Unit, shimmer: ShimmerInstance) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val isExpanded = expandedState.value
        // Notifies the caller and flips the expanded state.
        val onHeaderToggle = remember(onToggle) {
            {
                onToggle()
                // Writing the state triggers recomposition, so the header and the animated body
                // both pick up the new value.
                expandedState.value = !expandedState.value
            }
        }
        ChecklistSection(list = items, expanded = isExpanded, onToggle = onHeaderToggle)
        // Shows the item column only while the flag is true and animates its appearance and
        // removal.
        AnimatedExpandCollapse(expandedState.value) {
            animatedSlideVisibility(
                items = items,
                shimmer = shimmer
            )
        }
    }
}
