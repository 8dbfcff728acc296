package app.alrilio.repo

import app.api2.apiCall
import app.notifications2.Notifier
import com.talsatro.android.R
import com.talsatro.base.api.models.Stop

class MarkStopNextCoroutine(
    private val repo: AlriLioRepo,
    private val stop: Stop
) {

    suspend operator fun invoke() {

        // Set local db.

        val stopsCurrentSortByNavSeq = repo.stopsDao.getStopsFromRoute(repo.routeId)
            .filter { !it.isCompleted() } // Only stops not yet completed are reordered.
            .sortedBy { it.navigationSequence }

        // An empty list writes nothing, so the fallback of 1 never reaches the db.
        val firstUndeliveredStopNavigationSequence =
            stopsCurrentSortByNavSeq.firstOrNull()?.navigationSequence ?: 1

        // Example: undelivered sequences 3, 4, 5 with the chosen stop at 5 become chosen 3, others
        // 4 and 5.
        var baseNavSeq = firstUndeliveredStopNavigationSequence
        repo.stopsDao.insert(
            stopsCurrentSortByNavSeq.map { stop ->
                // The chosen stop takes the first undelivered sequence; every other stop
                // follows it with the next sequence numbers, in order.
                stop.copy(navigationSequence = if (stop.id == this.stop.id) firstUndeliveredStopNavigationSequence else ++baseNavSeq)
            },
        )

        repo.showSyncMessage(false)

        // The reorder is saved before the request; copy() left the list above unchanged, so it
        // restores the old sequences.
        val resp = apiCall { repo.api.markStopAsNext(stop.id) }
        if (!resp.isSuccessful) {
            // Revert local db change.
            repo.stopsDao.insert(stopsCurrentSortByNavSeq)

            val msg = repo.context.getString(R.string.something_went_wrong_failed_to_mark_stop_as_next)
            repo.notifier.show(Notifier.Message(msg, 2))
        }
    }
}
