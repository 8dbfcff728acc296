/*
 * Fills the lazy list for the routes screen. Four fixed items come first: route progress, stop
 * status, package status and then a shared fixed item. They are followed either by eight shimmer
 * placeholder rows or by one row per route. Each item body is a captured class instance rather
 * than an inline lambda. Each row's content type is derived from its data, so the list reuses
 * compositions only between rows of the same kind.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.LazyListScope
import app.lists.ItemKeys
import app.model.PlaceholderItem
import app.admin.AdminViewModel
import app.admin.PackageStatusState
import app.admin.RouteProgressState
import app.admin.StopStatusState
import com.valentinilk.shimmer.Shimmer
import kotlinx.collections.immutable.ImmutableList

class LazyListLambda(
    private val showPlaceholders: Boolean,
    private val routes: ImmutableList<RouteUiModel>,
    private val shimmer: Shimmer,
    private val footerItem: RouteProgressState,
    private val header: RouteProgressState,
    private val stopStatus: StopStatusState,
    private val packageStatus: PackageStatusState,
    private val viewModel: AdminViewModel
) : (LazyListScope)-> Unit{
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ShimmerRouteItem(shimmer, footerItem, header))
        scope.item(content = ShimmerHeaderItem(stopStatus, shimmer))
        scope.item(content = ButtonItem(packageStatus, shimmer))
        scope.item(content = RouteListSingletons.fixedItem)

        if (showPlaceholders) {
            // Eight placeholder rows take the place of the route list.
            val placeholders = ArrayList<PlaceholderItem>()
            // Placeholders carry indices 0 through 7; their keys must stay distinct across the
            // whole list, since lazy lists reject duplicate keys.
            for (index in 0 until 8) {
                placeholders.add(PlaceholderItem(index))
            }
            val placeholderKey = ItemKeys(3)
            scope.items(
                count = placeholders.size,
                key = { index -> placeholderKey(placeholders[index]) },
                contentType = { index -> PlaceholderContentType(placeholders[index]) },
                itemContent = PlaceholderListItem(placeholders, shimmer)
            )
        } else {
            // Route rows pass key = null, so they are identified by position, and inserting a
            // route shifts the identity of every later row.
            scope.items(
                count = routes.size,
                key = null,
                contentType = { index -> RouteContentType(routes[index]) },
                itemContent = RouteListItem(routes, viewModel)
            )
        }
    }
}
