/*
 * Passes a stop, two flags and three Long-keyed callbacks straight to showStopRow.
 */
package app.mydrive

import androidx.compose.runtime.Composable
import app.ui.compose2.StopDisplay

@Suppress("unused")
@Composable
fun StopRouteContent(stop: StopDisplay, enabled: Boolean, visible: Boolean, onChange: (Long) -> Unit, onSelect: (Long) -> Unit, onRemove: (Long) -> Unit) {
    showStopRow(stop, enabled, visible, onChange, onSelect, onRemove)
}
