package app.mydrive

import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.ui.compose2.appbarMenu

/**
 * The first of My Drive's map controls (EditStopContent's `content`): the drawer's menu button, as the
 * annotations map draws it. [icon] replaces the menu icon where given. [mode] is the Int that the map
 * controls hand on (`showStopsSheet`'s last argument); no file says what it changes, so the button draws
 * the same for every value.
 */
@Composable
fun PrimaryActionButton(icon: ImageVector?, onClick: () -> Unit, mode: Int) {
    appbarMenu(
        painter = rememberVectorPainter(icon ?: Icons.Filled.Menu),
        shape = MaterialTheme.shapes.small,
        text = "Menu",
        onClick = onClick,
    )
}
