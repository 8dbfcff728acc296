/*
 * Composables for the photo preview: a filled text button and a floating panel over a stop's
 * packages. The panel holds only its own open or closed flag, seeded from the expanded argument.
 * It reads scan state from the StopDisplay it is given and reports taps through its callbacks
 * without changing any data itself.
 */
package app.pod.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.PackageDisplay
import app.ui.compose2.StopDisplay

/** Filled button of the photo preview. */
@Composable
internal fun AppButton(text: String, colors: ButtonColors = ButtonDefaults.buttonColors(), onClick: () -> Unit) {
    // The label is the button's only content, so callers change its look only through colors.
    Button(onClick = onClick, colors = colors) { Text(text) }
}

/**
 * The stop's packages under the camera: collapsed it shows the count, expanded the list; a tap on
 * a package hands it to [onSelect], the pen to [onOpen].
 */
@Composable
internal fun PackageSearchBar(stop: StopDisplay, expanded: Boolean, onSelect: (PackageDisplay) -> Unit, onOpen: () -> Unit) {
    // With no key, expanded only seeds the flag at first composition; a later expanded value is
    // ignored while the panel stays composed.
    val open = remember { mutableStateOf(expanded) }
    Surface(Modifier.widthIn(max = 360.dp).padding(8.dp), shape = androidx.compose.material.MaterialTheme.shapes.medium) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Toggling changes only this local flag; no caller is told.
                IconButton(onClick = { open.value = !open.value }) {
                    Icon(if (open.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp, contentDescription = null)
                }
                // Scanned packages over all packages, e.g. 2 of 5 scanned shows "2/5"; an empty
                // stop shows "0/0".
                Text("${stop.packages.count { it.hasScanned }}/${stop.packages.size}")
                IconButton(onClick = onOpen) { Icon(Icons.Filled.Edit, contentDescription = null) }
            }
            if (open.value) {
                // The height cap makes a long package list scroll inside the panel instead of
                // growing it.
                LazyColumn(Modifier.heightIn(max = 240.dp)) {
                    // Clickable comes before padding in each row, so the padded area also takes
                    // the tap.
                    items(stop.packages) { item ->
                        Text(item.trackingId, Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(8.dp))
                    }
                }
            }
        }
    }
}
