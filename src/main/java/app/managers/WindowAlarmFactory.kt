package app.managers

import app.alrilio.repo.NavigationStepRepo
import app.manager.NeedsRouteManager
import com.talsatro.base.api.models.navigation_steps.NavigationStep

/**
 * Follows the driver's route day and keeps its navigation steps: a new NavigationStepRepo is built
 * whenever the route id changes. RouteUpdateManager refetches it when the route day is optimized or
 * changed; StartupManager starts it after login.
 */
internal class WindowAlarmFactory : NeedsRouteManager<List<NavigationStep>, NavigationStepRepo>() {
    override fun createRoute(routeId: Long): NavigationStepRepo = NavigationStepRepo(routeId)
}
