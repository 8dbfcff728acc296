/*
 * A single function class covering two jobs. Variant 0 receives the list scope as an r0.H_2 and
 * adds items through its c method. It chooses the items by the type of SearchResult: shimmer
 * placeholders, drivers, routes, or one hint item. Each case passes the item count, two
 * index-based lambdas and the row content wrapped by S0.b_2. The other variant builds an observer
 * from an event and a MutableState, adds it to a lifecycle owner, and returns the result of
 * Y2.g_2.
 */
package ui.search

import C0.a1_2
import K0.X0_2
import androidx.compose.runtime.MutableState
import annotationkeys.AnnotationKeyFunction
import com.talsatro.base.api.models.AvailableRoute
import contenttypes.ContentTypeLookup
import itemkeys.ItemKeyFunction
import routekeys.RouteKeyFunction
import shimmer.ShimmerItem

// Variant 0 fills the results list, any other variant registers a lifecycle observer.
class ResultsListBuilder(
    private val __first: Any?,
    private val __second: Any?,
    private val __third: Any?,
    private val __variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (__variant) {
            0 -> {
                val lazyColumn = p1 as r0.H_2
                val searchResult = __first as SearchResult
                val shimmerInstance = __second as cc.a_2
                if (searchResult is SearchResult.IdleResult) {
                    val shimmerItems = ArrayList<ShimmerItem>()
                    // While the result is idle, the list shows exactly 15 placeholder rows, with
                    // indexes 0 to 14.
                    for (index in 0 until 15) {
                        shimmerItems.add(ShimmerItem(index))
                    }
                    val itemKey = ItemKeyFunction(1)
                    lazyColumn.c(
                        shimmerItems.size,
                        IndexedMapper(0, itemKey, shimmerItems),
                        IndexKeyMapper(0, NullKeyMapper.INSTANCE, shimmerItems),
                        S0.b_2(-632812321, true, ShimmerItemContent(shimmerItems, shimmerInstance)),
                    )
                } else {
                    // __third is cast only outside the idle case, so the idle case does not depend
                    // on it.
                    val onSearchBuilder = __third as SearchBuilder
                    if (searchResult is SearchResult.DriversResult) {
                        val annotationKey = AnnotationKeyFunction(1)
                        val annotations: List<DriverDisplay> = searchResult.drivers
                        lazyColumn.c(
                            annotations.size,
                            a1_2(1, annotationKey, annotations),
                            ItemMapper(0, NullTypeMapper.INSTANCE, annotations),
                            S0.b_2(-632812321, true, AnnotationItemContent(annotations, onSearchBuilder)),
                        )
                    } else if (searchResult is SearchResult.RoutesResult) {
                        val routeKey = RouteKeyFunction(1)
                        val routes: List<AvailableRoute> = searchResult.routes
                        lazyColumn.c(
                            routes.size,
                            X0_2(1, routeKey, routes),
                            ContentTypeLookup(NullLabelMapper.INSTANCE, routes, 1),
                            S0.b_2(-632812321, true, RouteItemContent(routes, onSearchBuilder)),
                        )
                    } else {
                        // Any result that is neither idle, drivers nor routes adds just the shared
                        // SearchSingletons.searchHint item.
                        r0.H_2.d(lazyColumn, null, SearchSingletons.searchHint, 3)
                    }
                }
                // Variant 0 always returns Unit, whichever list content it added.
                Unit
            }

            else -> {
                val state = __third as MutableState
                val event = __second as androidx.lifecycle.l_2.a_2
                val observer = Y2.c_2(event, state)
                val owner = __first as androidx.lifecycle.t_2
                // The observer is registered on the owner's lifecycle before Y2.g_2 receives it.
                // That call's result is this variant's return value.
                owner.lifecycle.a(observer)
                Y2.g_2(owner, observer)
            }
        }
    }
}
