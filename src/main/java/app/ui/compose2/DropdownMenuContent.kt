/*
 * Renders one dropdown menu item per map entry, in the map's iteration order. Clicking an item
 * reports its integer key to onItemSelected, then collapses the menu by setting expanded to false.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.DropdownMenuContent(
    items: MutableMap<Int, String>,
    expanded: MutableState<Boolean>,
    onItemSelected: (Int) -> Unit
) {
    items.entries.forEach { entry ->
        DropdownMenuItem(
            onClick = {
                onItemSelected(entry.key)
                expanded.value = false
            },
            content = {
                DropdownMenuItemContent(entry = entry)
            }
        )
    }
}
