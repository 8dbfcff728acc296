package app.routes

import androidx.navigation.NavHostController
import app.admin.ActiveRouteState
import app.admin.StopActionListener
import app.mainviewmodel.ContactDriverAction

/**
 * What a route row of the manager overview opens through [navController]: a tap opens the route
 * details, the row's driver action opens the conversation with that route's driver.
 */
internal class StopsState(private val navController: NavHostController) : StopActionListener {
    override fun onStopClick(stop: ActiveRouteState) {
        navController.navigate("route_details}") { launchSingleTop = true }
    }

    override fun onStopMoved(stop: ActiveRouteState) {
        // A route without a driver has no one to write to. The conversation is with the driver's user.
        val userId = stop.driverUserId ?: return
        ContactDriverAction(navController).invoke(userId)
    }
}
