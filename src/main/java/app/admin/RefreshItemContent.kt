/*
 * Draws one lazy-list item as the stop actions row, built from the stop status state and the
 * shimmer shared with the other items.
 */
package app.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.valentinilk.shimmer.Shimmer as ShimmerState

internal class RefreshItemContent(
    private val refreshState: StopStatusState,
    private val shimmer: ShimmerState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The row's modifier is left at its default.
        StopActionsRow(state = refreshState, shimmer = shimmer)
    }
}
