/*
 * Combines a paginated checklist result and a DVIR resource into one ChecklistData resource. The
 * checklist failure is checked first, so it wins when both sources fail.
 */
package app.alrilio.repo

import app.announcements.PaginatedSuccess
import app.announcements.FailRepoRes
import app.announcements.PaginatedResult
import app.managers.DvirChecksProvider
import app.repo.RepoResource
import app.alrilio.repo.DashboardRepo.ChecklistData
import com.talsatro.base.api.models.training.SessionAndTrainingModule

private fun checklistFlow(
    checklist: PaginatedResult<*>,
    dvir: RepoResource<DvirChecksProvider.DvirData>
): RepoResource<ChecklistData> {
    // Any result that is not a PaginatedSuccess is treated as a FailRepoRes, and its error is
    // passed on unchanged.
    if (checklist !is PaginatedSuccess<*>) return RepoResource(error = (checklist as FailRepoRes<*>).error)
    if (!dvir.isSuccess) return RepoResource(error = dvir.error)

    // The cast to the list is unchecked, so element types are not verified here.
    val sessionAndTrainings = checklist.data as List<SessionAndTrainingModule>
    return RepoResource(ChecklistData(sessionAndTrainings, dvir.data!!))
}
