package app.maps2

import app.dialog.DialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.announcements.CachedRepository
import app.announcements.FailedResult

class RefreshRoutesAction(val manager: AllRoutesManager) {
    suspend fun refresh(scope: CoroutineScope): Boolean {
        val list = arrayListOf(
            scope.async { manager.stopRepository.value.refresh() },
            scope.async { manager.routeSource.value.refresh() },
        )

        // The cache is refreshed only while a route is focused.
        val loadRequestId = manager.focusedRoute
        if (loadRequestId != null) {
            list += scope.async { CachedRepository.refreshCache(loadRequestId) }
        }

        val results = DialogUtils.awaitAll(list)
        // Returns false if any awaited refresh yields a FailedResult.
        return !results.any { it is FailedResult }
    }
}
