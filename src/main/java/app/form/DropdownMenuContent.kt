/*
 * Fills a dropdown menu column with one item per option pair, after a top spacer; a click reports
 * the pair's first value to onSelect and then closes the menu through the shared expanded state.
 */
package app.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.compose2.spacerHeight2

@Composable
fun ColumnScope.DropdownMenuContent(
    options: ArrayList<Pair<String, String>>,
    onSelect: (String) -> Unit,
    expanded: MutableState<Boolean>
) {
    spacerHeight2()
    options.forEach {
        val value = it.first
        val label = it.second

        // Keyed on onSelect and value so each row keeps a stable click lambda; expanded is set
        // false after onSelect runs.
        val itemClick = remember(onSelect, value) {
            {
                onSelect(value)
                expanded.value = false
            }
        }
        DropdownMenuItem(onClick = itemClick) {
            DropdownItemText(label)
        }
    }
}
