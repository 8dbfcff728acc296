/*
 * Wraps the scan sheet's navigation icon in an icon button that calls the dismiss callback.
 */
package app.manifest

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class ActionButtonContent(val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onDismiss, content = ScanSheetSlots.navigationIcon)
    }
}
