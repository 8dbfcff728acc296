/*
 * Route factory for NeedsRouteManager: createRoute builds a StopPackageRepo for an alriLioId, with
 * StopPackageListResponse as its data type.
 */
package app.managers

import app.manager.NeedsRouteManager
import com.talsatro.base.api.models.packages.StopPackageListResponse
import app.alrilio.repo.StopPackageRepo

class SessionFactory : NeedsRouteManager<StopPackageListResponse, StopPackageRepo>() {
    /**
     * Every call returns a new StopPackageRepo for alriLioId.
     */
    override fun createRoute(alriLioId: Long): StopPackageRepo {
        return StopPackageRepo(alriLioId)
    }
}
