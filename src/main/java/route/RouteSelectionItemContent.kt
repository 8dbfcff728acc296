package route

import androidx.compose.runtime.Composable
import app.bottomsheet.ItemCallback
import app.shimmer.ShimmerInstance
import com.talsatro.android.ui.route.RouteSelectionItem
import lazylist.LazyScope
import state.AddressParts

/**
 * Binds one item, its shimmer and its callback, so the row is drawn by calling invoke with no
 * arguments.
 */
class RouteSelectionItemContent(
    private val modifier: LazyScope,
    private val item: AddressParts,
    private val shimmer: ShimmerInstance ,
    private val onSelect: ItemCallback
) {
    @Composable
    operator fun invoke() {
        modifier.RouteSelectionItem(item, shimmer, onSelect)
    }
}
