package app.bottomsheet

import com.talsatro.android.R
import com.talsatro.android.ui.route.RouteSelectorViewModel
import com.talsatro.base.api.models.AvailableRoute
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder

/**
 * Route click on the route selector (ItemCallback's route branch): asks the driver to confirm
 * before the route is selected. arg must be an AvailableRoute.
 */
class RouteConfirmCallback(
    private val vm: RouteSelectorViewModel
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        val route = arg as AvailableRoute
        val title = vm.context.getString(R.string.select_route)
        val message = vm.context.getString(
            R.string.are_you_sure_you_want_to_select_route_to,
            route.name,
            route.terminal?.terminalName ?: ""
        )
        // Cancel has no click handler. Only Yes carries an action, built with the view
        // model and the route.
        val buttons = listOf(
            DialogButtonBuilder(
                textRes = R.string.cancel
            ),
            DialogButtonBuilder(
                textRes = R.string.yes,
                onPress = { vm.selectRoute(route, null) }
            )
        )
        val builder = DialogBuilder(
            title = title,
            message = message,
            buttons = buttons
        )
        // The route is not selected here. The dialog is placed in progressState, and
        // selection happens only through the Yes action.
        vm.progressState.value = builder
    }
}
