/*
 * Maps a sticky item's action string-resource id to a route-controller call; any other id does
 * nothing.
 */
package app.drawer

import app.R
import app.mainviewmodel.MainViewModel
import app.notifications2.TimestampedItem

class ResourceActionHandler(private val viewModel: MainViewModel) : (TimestampedItem, Int) -> Unit {
    override fun invoke(item: TimestampedItem, actionId: Int) {
        when (actionId) {
            R.string.action_acknowledge_on -> viewModel.routeController.ignoreForDayPressed()
            R.string.action_acknowledge_off -> viewModel.routeController.ignoreRemoved()
        }
    }
}
