/*
 * Zero-argument function object that opens the menu of a StopFilterHandler.
 */
package app.mydrive

import app.route.menu.StopFilterHandler

/**
 * Function reference to [StopFilterHandler.openMenu].
 */
internal class SyncAction(
    private val receiver: StopFilterHandler,
) : () -> Unit {
    override fun invoke() {
        receiver.openMenu()
    }
}
