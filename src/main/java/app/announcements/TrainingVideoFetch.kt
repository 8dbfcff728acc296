/*
 * Fetches the training video for the id of the module's trainingModule, through the repo's API
 * service.
 */
package app.announcements

import com.talsatro.base.api.models.training.SessionAndTrainingModule

class TrainingVideoFetch(
    private val repo: SessionAndTrainingRepo,
    private val module: SessionAndTrainingModule,
) {
    suspend operator fun invoke() =
        repo.apiService.getTrainingVideo(
            module.trainingModule.id
        )
}
