package toolbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** The actions of a screen's top bar, each an icon and what it does. */
class ToolbarMenu(val items: List<ToolbarMenuItem>)

class ToolbarMenuItem(val iconRes: Int, val label: String, val enabled: Boolean = true, val onClick: () -> Unit)

/** Draws the menu's actions as icon buttons. */
@Composable
fun ToolbarMenuActions(menu: ToolbarMenu) {
    menu.items.forEach { item ->
        IconButton(onClick = item.onClick, enabled = item.enabled) {
            Icon(painterResource(item.iconRes), contentDescription = item.label)
        }
    }
}
