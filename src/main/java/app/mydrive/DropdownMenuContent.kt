package app.mydrive

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.maps.StateLambdas
import app.maps2.MapScheme
import timecard.MenuActions
import app.ui.compose2.MenuItem

/**
 * Each click handler is remembered against onItemSelected, so it is rebuilt only when that
 * callback changes.
 */
fun DropdownMenuContent(
    onDismiss: () -> Unit,
    onItemSelected: (MapScheme) -> Unit
): @Composable ColumnScope.() -> Unit = {
    val item1 = remember(onItemSelected) { MenuActions(onItemSelected, 1) }
    MenuItem(2131886691, onDismiss = onDismiss, onClick = item1)
    val item2 = remember(onItemSelected) { StateLambdas(onItemSelected, 4) }
    MenuItem(2131886690, onDismiss = onDismiss, onClick = item2)
}
