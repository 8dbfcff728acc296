/*
 * Lays out every item as a chip in a column spaced 4 dp apart, marking the chip whose text equals
 * selected and forwarding its taps to the OptionSelector.
 */
package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.form.selection.OptionSelector
import app.ui.compose2.ChipComponents.OutlinedStopChip

@Composable
fun showOptions(items: List<String>, selected: String?, onSelect: OptionSelector) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        items.forEach {
            // A null selected marks no chip; duplicate items equal to selected are all marked.
            val isSelected = it == selected
            val onClick = remember(onSelect, it) { { onSelect.select(it) } }
            OutlinedStopChip(null, isSelected, it, false, null, onClick)
        }
    }
}
