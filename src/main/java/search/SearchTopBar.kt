package search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.DrawerViewModel
import ui.search.SearchableHandler

/**
 * The search bar at the top of a searchable sheet: the query goes to [handler] (which searches
 * after a pause), the clear button empties it, and with a [drawerViewModel] (a tablet, where the
 * map has no menu button) a menu button opens the drawer.
 */
@Composable
fun SearchTopBar(
    hint: String,
    handler: SearchableHandler,
    drawerViewModel: DrawerViewModel?,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (drawerViewModel != null) {
            IconButton(onClick = { drawerViewModel.openDrawer() }) {
                Icon(Icons.Filled.Menu, contentDescription = null)
            }
        }
        OutlinedTextField(
            value = handler.query.value,
            onValueChange = handler::onTextChanged,
            modifier = Modifier.weight(1f),
            singleLine = true,
            placeholder = { Text(hint) },
            trailingIcon = {
                if (handler.query.value.isNotEmpty()) {
                    IconButton(onClick = handler::clear) { Icon(Icons.Filled.Close, contentDescription = null) }
                }
            },
        )
    }
}
