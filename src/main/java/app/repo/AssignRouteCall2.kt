/*
 * Binds the route, driver and optional skills-override flag at construction; each invoke sends one
 * assign-route request using them.
 */
package app.repo

import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.AssignRouteSubmit

class AssignRouteCall2(
	private val api: TalsaTroApiService,
	private val routeId: Long,
	private val driverId: Long,
	private val overrideSkills: Boolean?
) {
	suspend operator fun invoke() = api.assignRoute(routeId, AssignRouteSubmit(driverId), overrideSkills)
}
