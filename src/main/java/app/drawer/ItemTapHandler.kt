package app.drawer

import app.mainviewmodel.MainViewModel
import app.notifications2.TimestampedItem

/**
 * Passes the tapped item and integer argument straight to handleStickyAction.
 */
class ItemTapHandler(private val viewModel: MainViewModel) : (TimestampedItem, Int) -> Unit {
    override fun invoke(p1: TimestampedItem, p2: Int) {
        viewModel.handleStickyAction(p1, p2)
    }
}
