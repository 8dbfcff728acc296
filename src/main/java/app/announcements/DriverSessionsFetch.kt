package app.announcements

class DriverSessionsFetch(
    private val repo: SessionAndTrainingRepo,
) {
    /**
     * Same request as AllSessionsFetch, except takeToday is set to true.
     */
    suspend operator fun invoke() =
        repo.apiService.getTrainingSessions(
            repo.storage.driverId,
            takeToday = true
        )
}
