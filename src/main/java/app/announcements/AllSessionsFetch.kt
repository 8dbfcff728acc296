package app.announcements

class AllSessionsFetch(
    private val repo: SessionAndTrainingRepo,
) {
    /**
     * Passes driver as null, where DriverSessionsFetch passes true.
     */
    suspend operator fun invoke() =
        repo.apiService.getTrainingSessionsWithDefaults(
            repo.storage.userId,
            driver = null
        )
}
