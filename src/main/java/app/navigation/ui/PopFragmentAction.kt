package app.navigation.ui

import app.logging.Logger2

/**
 * Close handler: logs the analytics event, then emits Unit to streetFeatureOrderingStack.
 */
class PopFragmentAction(
    private val receiver: NavigationFragment,
) : Function0<Unit> {
    override fun invoke() {
        Logger2.i("Popping fragment")
        receiver.analytics.logEvent("navigation_close")
        receiver.streetFeatureOrderingStack.tryEmit(Unit)
    }
}
