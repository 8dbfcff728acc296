/*
 * Builds the body of a map type dropdown with two items, each hiding the menu through onDismiss
 * and reporting a MapScheme through onItemSelected. The second reports MapScheme.HYBRID. Both
 * click handlers are remembered and rebuilt only when onItemSelected changes.
 */
package app.mydrive

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.manifest.ExpandAction
import app.maps2.MapScheme
import app.ui.compose2.dropdownMenuContent as MenuItem

fun DropdownMenuContent(
    onDismiss: () -> Unit,
    onItemSelected: (MapScheme) -> Unit
): @Composable ColumnScope.() -> Unit = {
    val item1 = remember(onItemSelected) { ExpandAction(1, onItemSelected) }
    MenuItem(2131886691, hideMenu = onDismiss, onClick = item1)
    // The kind 4 body of the listed app.maps.ThunkDispatcher: the satellite map with streets.
    val item2 = remember(onItemSelected) { { onItemSelected(MapScheme.HYBRID) } }
    MenuItem(2131886690, hideMenu = onDismiss, onClick = item2)
}
