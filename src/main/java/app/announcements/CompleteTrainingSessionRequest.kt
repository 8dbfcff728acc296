package app.announcements

import android.graphics.Bitmap
import com.talsatro.base.api.models.training.SessionAndTrainingModule

class CompleteTrainingSessionRequest(
    private val repo: SessionAndTrainingRepo,
    private val module: SessionAndTrainingModule,
    private val bitmap: Bitmap,
) {
    /**
     * Completes the session for the driver id from storage; the bitmap is the signature.
     */
    suspend operator fun invoke() =
        repo.apiService.completeTrainingSession(
            sessionsId = module.sessionId,
            submitTraining = module.getSubmit(
                repo.storage.driverId,
                bitmap = bitmap,
            )
        )
}
