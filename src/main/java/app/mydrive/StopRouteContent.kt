package app.mydrive

import androidx.compose.runtime.Composable
import app.ui.compose2.StopDisplay

/**
 * Thin wrapper passing all arguments straight to showStopRow.
 */
@Suppress("unused")
@Composable
fun StopRouteContent(stop: StopDisplay, enabled: Boolean, visible: Boolean, onChange: (String) -> Unit, onSelect: (String) -> Unit, onRemove: (String) -> Unit) {
    showStopRow(stop, enabled, visible, onChange, onSelect, onRemove)
}
