/*
 * Defers a StopDetails call for one stop, passing its selected flag and false as the third
 * argument.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable

private class StopDetailContent(private val stop: StopDisplay, private val selected: Boolean): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StopDetails(stop, selected, false)
    }
}
