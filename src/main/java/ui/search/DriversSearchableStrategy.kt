/*
 * Searches drivers: initData refreshes the repository and stores its results, returning a failure
 * result when the refresh is not a PaginatedSuccess. search then filters the stored drivers by
 * normalized name, maps each to a DriverDisplay and sorts by name.
 */
package ui.search

import app.announcements.AllDriversRepo
import app.announcements.PaginatedSuccess
import com.talsatro.base.api.models.Driver
import org.koin.core.component.inject
import app.text.normalizeSearchText

class DriversSearchableStrategy : SearchableStrategy<Driver>() {
    private val driverRepoLazy by inject<AllDriversRepo>()
    override suspend fun search(
        query: String,
        annotationId: Long?
    ): SearchResult {
        // A copy of the stored drivers; an empty query keeps all of them.
        var driverList: Iterable<Driver> = this.results.toList()
        if (query.isNotEmpty()) {
            driverList = driverList.filter {
                normalizeSearchText(it.driverName).contains(query)
            }
        }
        // Sorting happens after mapping, so the comparator works on displayName.
        val displays = driverList.map {
            DriverDisplay(
                driverId = it.driverId,
                userId = it.user.userId,
                displayName = it.driverName
            )
        }.sortedWith(DriverDisplayComparator())
        return SearchResult.DriversResult(displays)
    }

    override suspend fun initData(): SearchResult {
        val result = driverRepoLazy.refresh()
        // On failure results is left unchanged, so a later search still sees the previous list.
        if (result !is PaginatedSuccess) {
            return SearchResult.FailureResult()
        }
        results = result.data.results
        return search()
    }
}
