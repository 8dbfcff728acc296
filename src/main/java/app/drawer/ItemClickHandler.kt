package app.drawer

import app.mainviewmodel.MainViewModel
import app.notifications2.TimestampedItem

/**
 * Forwards the item and its integer argument unchanged to the view model's handleStickyAction.
 */
class ItemClickHandler(private val viewModel: MainViewModel) : (TimestampedItem, Int) -> Unit {
    override fun invoke(p1: TimestampedItem, p2: Int) {
        viewModel.handleStickyAction(p1, p2)
    }
}
