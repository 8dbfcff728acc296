/*
 * Defers a StopItem call for one stop, with its selected flag and a callback that receives a
 * StopDisplay.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable

private class StopItemContent(private val stop: StopDisplay, private val selected: Boolean, private val onSelect: (StopDisplay) -> Unit):
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        return StopItem(stop, selected, onSelect)
    }
}
