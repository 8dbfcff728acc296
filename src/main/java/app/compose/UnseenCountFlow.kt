package app.compose

import app.announcements.PaginatedResult
import app.announcements.PaginatedSuccess
import com.talsatro.base.api.models.announcements.Announcement
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that counts unseen announcements.
 */
internal class UnseenCountFlow<T>(
    private val downstream: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a PaginatedResult throws ClassCastException here.
        val result = value as PaginatedResult<*>

        // Count unseen announcements if we have data, otherwise 0
        val count = if (result is PaginatedSuccess<*>) {
            (result.data as Iterable<Announcement>).count { !it.seen }
        } else 0

        // A count is emitted for every upstream value, even when it equals the previous one.
        downstream.emit(count)
    }
}
