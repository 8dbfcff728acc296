/*
 * Shows a one-button alert whose title is the feature name itself.
 */
package app.ui.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/** Tells the driver that [feature] needs the location permission. */
@Composable
fun PermissionDialog(feature: String, onDismiss: () -> Unit) {
    // OK and an outside tap both call onDismiss, so callers cannot tell them apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(feature) },
        text = { Text("$feature needs the location permission.") },
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
    )
}
