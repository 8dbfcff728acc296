/*
 * Shows an overflow icon button that opens a dropdown listing each map style option; picking one
 * closes the menu and hands that entry's style key to the caller. Whether the menu is open lives
 * in a remembered flag, so it survives recomposition. Entries appear in the map's iteration order.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.maps2.MapScheme as MapStyleType

@Composable
@Suppress("CognitiveComplexMethod")
fun MapPanel(
    maps: Map<MapStyleType, MapStyleOption>,
    setMapStyle: (MapStyleType) -> Unit,
) {
    // Holds the theme's onSurface colour, used only to tint the overflow icon.
    val activeMapType = MaterialTheme.colorScheme.onSurface
    var moreMenu by remember { mutableStateOf(false) }

    // The Box wraps the button tightly at the top end, so the dropdown anchors to it.
    Box(
        modifier = Modifier.wrapContentSize(Alignment.TopEnd)
    ) {
        IconButton(onClick = { moreMenu = true }) {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = "",
                tint = activeMapType
            )
        }
        DropdownMenu(
            expanded = moreMenu,
            onDismissRequest = { moreMenu = false }
        ) {
            // Each entry's label is option.toString(); a click closes the menu before calling
            // setMapStyle with that entry's key.
            maps.forEach { (type, option) ->
                DropdownMenuItem(
                    text = { Text(text = option.toString()) },
                    onClick = {
                        moreMenu = false
                        setMapStyle(type)
                    }
                )
            }
        }
    }
}
