/*
 * Shows a dropdown entry's string value as plain text; its integer key is not displayed.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DropdownMenuItemContent(entry: MutableMap.MutableEntry<Int, String>) {
    Text(
        text = entry.value,
    )
}
