/*
 * Refreshes route stats, current routes and, when present, a third repository concurrently in the
 * caller's scope, and reports whether every refresh succeeded.
 */
package app.maps2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.announcements.FailRepoRes
import app.announcements.PaginatedResult

class RefreshRoutesAction(val manager: RouteStateManager) {
    suspend fun refresh(scope: CoroutineScope): Boolean {
        val list = arrayListOf<Deferred<PaginatedResult<*>>>(
            scope.async { manager.routeStatsRepo.refresh() },
            scope.async { manager.currentRoutesRepo.refresh() },
        )

        val loadRequestId = manager.alriLioRepository
        // The third repository may be null, and in that case only two refreshes run.
        if (loadRequestId != null) {
            list += scope.async { loadRequestId.refresh() }
        }

        val results = list.awaitAll()
        // awaitAll returns once every refresh has finished, and the result is false if any of them
        // came back as FailRepoRes.
        return !results.any { it is FailRepoRes }
    }
}
