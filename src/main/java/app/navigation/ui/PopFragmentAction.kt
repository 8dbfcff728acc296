package app.navigation.ui

import app.logging.Logger2

/**
 * Close handler: logs the analytics event, then emits Unit to the view model's close signal (navigationCleared, which the screen leaves on).
 */
class PopFragmentAction(
    private val receiver: NavigationFragment,
) : Function0<Unit> {
    override fun invoke() {
        Logger2.i("Popping fragment")
        receiver.messageBus.logEvent("navigation_close")
        receiver.cancelSignal.tryEmit(Unit)
    }
}
