/*
 * Merges the driver, route, customer, shift-started flag and checklist results into one Data
 * resource for the dashboard. It checks the driver, customer, route and checklist in that order.
 */
package app.alrilio.repo

import app.announcements.PaginatedSuccess
import app.announcements.FailRepoRes
import app.announcements.PaginatedResult
import app.api.NoRouteError
import app.api.NotFoundError
import app.repo.RepoResource
import app.alrilio.repo.DashboardRepo.ChecklistData
import app.alrilio.repo.DashboardRepo.Data
import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.AlriLioAndStops

// The first failing source decides the error; a missing route still yields data with a null route.
private fun listenToRepo(
    driverFlow: PaginatedResult<*>,
    routeStream: RepoResource<AlriLioAndStops>,
    customerState: RepoResource<Customer>,
    isShiftStartedFlow: Boolean,
    checklistFlow: RepoResource<ChecklistData>,
): RepoResource<Data> {
    // Only an explicit FailRepoRes stops here. Any other driver result is later cast to
    // PaginatedSuccess when Data is built.
    if (driverFlow is FailRepoRes<*>) return RepoResource(error = driverFlow.error)
    if (!customerState.isSuccess) return RepoResource(error = customerState.error)
    // Only NoRouteError and NotFoundError are tolerated. A route stream failing with NotFoundError
    // continues with a null route, while any other route error is returned.
    if (!routeStream.isSuccess) {
        when (routeStream.error) {
            is NoRouteError, is NotFoundError -> {
                // no route day, don't error
            }
            else -> return RepoResource(error = routeStream.error)
        }
    }
    // A non-tolerated route error is checked first, so it takes precedence over a checklist error.
    if (!checklistFlow.isSuccess) return RepoResource(error = checklistFlow.error)

    // The !! assertions assume that passing the isSuccess checks leaves customer and checklist
    // data non-null.
    return RepoResource(
        data = Data(
            (driverFlow as PaginatedSuccess<*>).data as Driver,
            routeStream.data,
            customerState.data!!,
            isShiftStartedFlow,
            checklistFlow.data!!
        )
    )
}
