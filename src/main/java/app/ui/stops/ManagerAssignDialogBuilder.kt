/*
 * Fills a dialog builder with the confirmation for assigning a driver to a route. The title comes
 * from a string resource, and the message is formatted with the driver's display name and the
 * route name. The negative button has an empty action, and the positive button runs
 * RouteAssignAction with the same handler, route and driver.
 */
package app.ui.stops

import app.admin.ActiveRouteState
import app.resources.R
import app.support3.StringResources
import app.ui.compose2.DialogBuilder
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buttons
import managermap.RouteAssignAction
import ui.search.DriverDisplay

/**
 * The confirmation before [driver] gets [route]: Yes assigns (RouteAssignAction), Cancel leaves
 * the route as it is.
 */
class ManagerAssignDialogBuilder(
    private val driver: DriverDisplay,
    private val route: ActiveRouteState,
    private val handler: ManagerRouteEditHandler,
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.title = StringResources.getStringById(R.string.manager_assign_title)
        // The driver's display name is the first format argument and the route name is the second.
        builder.message = StringResources.getStringWithArgs(R.string.manager_assign_message, driver.displayName, route.routeName)
        builder.buttons {
            addNegativeAction(R.string.action_cancel) { }
            addPositiveAction(R.string.action_yes, RouteAssignAction(handler, route, driver))
        }
    }
}
