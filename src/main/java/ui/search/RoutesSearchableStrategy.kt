/*
 * Supplies route search results: initData reads the customer's route assignment mode, refreshes
 * the route cache, stores its routes in results, then calls search(), which filters those routes
 * by normalized display text and sorts them.
 */
package ui.search

import app.repo.AvailableRoutesRepo
import app.repo.CustomerRepo
import app.announcements.PaginatedSuccess
import app.logging.Logger2 as Logger
import app.text.normalizeSearchText
import com.talsatro.base.api.models.AvailableRoute
import com.talsatro.base.api.models.RouteAssignmentMode
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.inject

class RoutesSearchableStrategy():
    SearchableStrategy<AvailableRoute>() {
    private val routeRepository: AvailableRoutesRepo by inject()
    private val customerRepository: CustomerRepo by inject()
    private var routeMode = RouteAssignmentMode.DRIVER

    override suspend fun initData(): SearchResult {
        // Flow errors are logged and dropped, so customer becomes null.
        val customer = customerRepository.buildDefaultFlow(true)
            .catch { Logger.log(it) }
            .firstOrNull { it.isComplete }?.data
        // Falls back to DRIVER when no completed customer data is available.
        routeMode = customer?.routeAssignmentMode ?: RouteAssignmentMode.DRIVER
        val result = routeRepository.refreshCache()
        // Any other result returns a failure and leaves results unchanged.
        if (result !is PaginatedSuccess<*>) {
            return SearchResult.FailureResult()
        }
        results = result.data as List<AvailableRoute>
        return search()
    }

    /**
     * An empty query keeps all routes; the query itself is not normalized here.
     */
    override suspend fun search(query: String, id: Long?): SearchResult =
        results.asIterable().filter { query.isEmpty() || normalizeSearchText(it.displayText).contains(query) }
            .sortedWith(AvailableRouteComparator())
            .run { SearchResult.RoutesResult(this) }
}
