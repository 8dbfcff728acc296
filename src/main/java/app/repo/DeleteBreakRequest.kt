/*
 * Deletes a single worked shift break by its id through the repository's API client.
 */
package app.repo

/**
 * Delete a specific [WorkedShiftBreak].
 */
class DeleteBreakRequest(
    private val repo: WorkedShiftBreaksRepo,
    private val breakId: Long
) {
    suspend operator fun invoke() {
        repo.api.deleteWorkedShiftBreak(breakId)
    }
}
