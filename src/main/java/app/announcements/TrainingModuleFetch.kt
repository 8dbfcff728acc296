/*
 * Fetches the training module whose id the given session refers to, through the repo's API
 * service.
 */
package app.announcements

import com.talsatro.base.api.models.training.TrainingSession

class TrainingModuleFetch(
    private val repo: SessionAndTrainingRepo,
    private val session: TrainingSession,
) {
    suspend operator fun invoke() =
        repo.apiService.getTrainingModule(
            session.trainingModuleId
        )
}
