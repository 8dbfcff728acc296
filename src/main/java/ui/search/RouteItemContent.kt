/*
 * Renders one route row of a lazy list: the index picks an AvailableRoute, whose displayText
 * labels a SearchHint that carries the route and the shared SearchBuilder.
 */
package ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talsatro.base.api.models.AvailableRoute

class RouteItemContent(
    private val __routes: List<AvailableRoute>,
    private val __onSearchBuilder: SearchBuilder,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
            val route: AvailableRoute = __routes[index]
            val displayText = route.displayText
            SearchHint(
                displayText,
                route,
                __onSearchBuilder,
            )
    }
}
