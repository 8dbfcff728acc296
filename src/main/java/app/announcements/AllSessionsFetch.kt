package app.announcements

class AllSessionsFetch(
    private val repo: SessionAndTrainingRepo,
) {
    /**
     * Passes takeToday as null, where DriverSessionsFetch passes true.
     */
    suspend operator fun invoke() =
        repo.apiService.getTrainingSessions(
            repo.storage.driverId,
            takeToday = null
        )
}
