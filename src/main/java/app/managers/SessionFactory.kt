package app.managers

import app.manager.NeedsRouteManager
import app.repo.CachedRepo
import app.alrilio.repo.StopPackageRepo

class SessionFactory : NeedsRouteManager() {
    /**
     * Every call returns a new StopPackageRepo for alriLioId.
     */
    override fun createRoute(alriLioId: Long): CachedRepo {
        return StopPackageRepo(alriLioId)
    }
}
