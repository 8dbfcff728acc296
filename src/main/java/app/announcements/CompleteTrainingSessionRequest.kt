package app.announcements

import android.graphics.Bitmap
import com.talsatro.base.api.models.training.SessionAndTrainingModule

class CompleteTrainingSessionRequest(
    private val repo: SessionAndTrainingRepo,
    private val module: SessionAndTrainingModule,
    private val bitmap: Bitmap?,
) {
    /**
     * Completes the session using the user id from storage; the bitmap may be null.
     */
    suspend operator fun invoke() =
        repo.apiService.completeTrainingSession(
            sessionId = module.sessionId,
            body = module.getSubmit(
                repo.storage.userId,
                bitmap = bitmap,
            )
        )
}
