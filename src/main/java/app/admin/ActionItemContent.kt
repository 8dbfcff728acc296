/*
 * Draws one lazy-list item as the status menu, fed by the package status state and the shared
 * shimmer.
 */
package app.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.valentinilk.shimmer.Shimmer as ShimmerState

internal class ActionItemContent(
    private val emptyState: PackageStatusState,
    private val shimmer: ShimmerState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        StatusMenu(emptyState, shimmer)
    }
}
