package app.bottomsheet

import app.ui.compose2.StopDisplay

/**
 * Click handler bound to one stop; the index decides what is passed on.
 */
private class StopActionLambda(
    private val stop: StopDisplay,
    private val onAttemptedClick: (Any?) -> Unit,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        // 0 hands over the stop itself, any other index only its id
        when (index) {
            0 -> onAttemptedClick(stop)
            else -> onAttemptedClick(stop.id)
        }
    }
}
