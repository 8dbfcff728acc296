/*
 * Draws one lazy-list item as the route columns, passing the shared shimmer and separate progress
 * states for the header and footer.
 */
package app.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.valentinilk.shimmer.Shimmer as ShimmerState

internal class RouteItemContent(
    private val shimmer: ShimmerState,
    private val headerState: RouteProgressState,
    private val footerState: RouteProgressState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        RouteColumns(shimmer, headerState, footerState)
    }
}
