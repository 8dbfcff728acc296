/*
 * Wraps the current selection state and the selection handler as a no-argument composable that
 * renders AnimatedBottomBar with them.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import app.ui.stops.SelectionState
import app.ui.stops.StopSelectionHandler

private class StopHandlerContent(private val state: SelectionState, private val handler: StopSelectionHandler, val changed: Int):
    @Composable () -> Unit {
    @Suppress("KotlinConstantConditions", "KotlinConstantConditions", "KotlinConstantConditions")
    @Composable
    override fun invoke() {
        return AnimatedBottomBar(state, handler)
    }
}
