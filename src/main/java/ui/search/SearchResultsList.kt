/*
 * Fills a lazy list according to the kind of search result: 15 shimmer placeholders while idle,
 * one row per driver or route found, else a single error item. Each row kind is keyed by its own
 * id.
 */
package ui.search

import androidx.compose.foundation.lazy.LazyListScope
import com.valentinilk.shimmer.Shimmer
import placeholder.PlaceholderItem

/**
 * The search results list (what ResultsListBuilder's variant 0 fills): 15 placeholder rows while
 * idle, the drivers or routes found, else the error row.
 */
internal fun LazyListScope.searchResultsList(searchResult: SearchResult, shimmerInstance: Shimmer, onSearchBuilder: SearchBuilder) {
    if (searchResult is SearchResult.IdleResult) {
        val shimmerItems = ArrayList<PlaceholderItem>()
        // Indexes 0 to 14 give the keys 0 to 14, unique within the placeholder list.
        for (index in 0 until 15) {
            shimmerItems.add(PlaceholderItem(index))
        }
        items(shimmerItems.size, key = { shimmerItems[it].index }) { ShimmerItemContent(shimmerItems, shimmerInstance)(this, it) }
    } else if (searchResult is SearchResult.DriversResult) {
        val drivers: List<DriverDisplay> = searchResult.drivers
        // Lazy list keys must be unique, so two drivers with the same driverId cannot both be
        // shown here.
        items(drivers.size, key = { drivers[it].driverId }) { AnnotationItemContent(drivers, onSearchBuilder)(this, it) }
    } else if (searchResult is SearchResult.RoutesResult) {
        val routes = searchResult.routes
        items(routes.size, key = { routes[it].id }) { RouteItemContent(routes, onSearchBuilder)(this, it) }
    } else {
        item(content = SearchComposables.errorContent)
    }
}
