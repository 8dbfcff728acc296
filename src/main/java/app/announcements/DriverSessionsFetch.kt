package app.announcements

class DriverSessionsFetch(
    private val repo: SessionAndTrainingRepo,
) {
    /**
     * Same request as AllSessionsFetch, except driver is set to true.
     */
    suspend operator fun invoke() =
        repo.apiService.getTrainingSessionsWithDefaults(
            repo.storage.userId,
            driver = true
        )
}
