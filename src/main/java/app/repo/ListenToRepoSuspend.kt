/*
 * Joins one emission of the customer DVIR list with one page of vehicles into a DvirVehicles
 * result, passing on the first failure it finds.
 */
package app.repo

import app.announcements.FailRepoRes
import app.announcements.PaginatedResult
import app.announcements.PaginatedSuccess
import com.talsatro.base.api.models.VehicleResponse
import com.talsatro.base.api.models.dvir.CustomerDVIR

class ListenToRepoSuspend(private val owner: InspectionSetup) :
    suspend (RepoResource<List<CustomerDVIR>>, PaginatedResult<VehicleResponse>) -> RepoResource<InspectionSetup.DvirVehicles> {
    override suspend fun invoke(
        state: RepoResource<List<CustomerDVIR>>,
        response: PaginatedResult<VehicleResponse>
    ): RepoResource<InspectionSetup.DvirVehicles> {
        // Checklist errors win, so if both sources fail, only the checklist's error is returned.
        if (!state.isSuccess) return RepoResource(error = state.error)
        if (response is FailRepoRes) return RepoResource(error = response.error)
        val all = state.data!!

        // first throws NoSuchElementException when no checklist has the owner's type, for example
        // when the list is empty.
        val vehicle = all.first { it.dvirType == owner.type }

        return RepoResource(InspectionSetup.DvirVehicles(
            vehicle,
            (response as PaginatedSuccess<VehicleResponse>).data.results
        ))
    }
}
