/*
 * Renders one loading placeholder row. The index is only looked up, so an out-of-range index
 * throws. Every row draws a ShimmerBox with the shared shimmer and size argument 56.
 */
package ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose2.ShimmerBox
import placeholder.PlaceholderItem


class ShimmerItemContent(
    private val __shimmerItems: ArrayList<PlaceholderItem>,
    private val __shimmerInstance: com.valentinilk.shimmer.Shimmer,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
            __shimmerItems[index]
            ShimmerBox(__shimmerInstance, Modifier, 56)
    }
}
