/*
 * Lazy list item content that renders RouteProgressSection with the shimmer and the footerItem and
 * header progress states, in that order; LazyListLambda adds it as the list's first item.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.routes.RouteProgressSection
import app.admin.RouteProgressState
import com.valentinilk.shimmer.Shimmer

class ShimmerRouteItem(
    private val shimmer: Shimmer,
    private val footerItem: RouteProgressState,
    private val header: RouteProgressState
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        RouteProgressSection(shimmer, footerItem, header)
    }
}
