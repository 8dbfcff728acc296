package app.mydrive

/**
 * The coroutine body of AbsStopsViewModel's listenToLocation; it does no work.
 */
class ListenToLocationCoroutine {

    /**
     * Returns at once, so a caller awaiting it resumes immediately.
     */
    suspend operator fun invoke() {
    }
}
