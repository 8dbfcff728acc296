/*
 * Composable content that draws the first stop through stopItem, together with the full stop list,
 * click handler and enabled flag captured at construction; the changed value it receives is not
 * forwarded.
 */
package app.bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.compose2.StopDisplay

private class FirstStopLambda(
    private val firstStop: StopDisplay,
    private val onAttemptedClick: (StopDisplay) -> Unit,
    private val stops: List<StopDisplay>,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        stopItem(firstStop, stops, onAttemptedClick, enabled, composer, updateChangedFlags(1))
    }
}
