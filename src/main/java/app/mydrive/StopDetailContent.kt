/*
 * Thin composable that forwards a stop, its enabled and loading flags and four string-keyed
 * callbacks unchanged to showStopItemRow.
 */
package app.mydrive

import androidx.compose.runtime.Composable
import app.ui.compose2.StopDisplay

@Suppress("unused")
@Composable
fun StopDetailContent(stop: StopDisplay, enabled: Boolean, loading: Boolean, onChange: (String) -> Unit, onSelect: (String) -> Unit, onRemove: (String) -> Unit, onDismiss: (String) -> Unit) {
    showStopItemRow(stop, enabled, loading, onChange, onSelect, onRemove, onDismiss)
}
