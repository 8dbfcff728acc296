/*
 * Defers a StopTypeLabel call with the stop and its selected and enabled flags.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable

private class StopDetailWithOptions(
    val stop: StopDisplay,
    val selected: Boolean,
    val enabled: Boolean,
    val changed: Int
): @Composable () -> Unit {
    @Composable
    override fun invoke() = StopTypeLabel(stop, selected, enabled)
}
