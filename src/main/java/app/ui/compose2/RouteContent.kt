/*
 * Emits a terminal label, then a recipient row built from the stop's name and type.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable

@Composable
fun RouteContent(state: TerminalStopDisplay) {
    TerminalLabel()
    RecipientRow(state.name, true, state.stopType)
}
