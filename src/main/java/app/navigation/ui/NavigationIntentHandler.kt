/*
 * Turns a stop id number into a background request that shows the complete route for that stop.
 */
package app.navigation.ui

import app.navigation.ShowCompleteRouteContinuation
import app.navigation.TurnByTurnNavigationManager

class NavigationIntentHandler(
    private val receiver: TurnByTurnNavigationManager,
) : Function1<Number, Unit> {
    override fun invoke(p1: Number) {
        // Any Number type is accepted; toInt drops fractions and narrows wider values.
        val stopId = p1.toInt()
        receiver.launchOnIo(ShowCompleteRouteContinuation(receiver, stopId, null))
    }
}
