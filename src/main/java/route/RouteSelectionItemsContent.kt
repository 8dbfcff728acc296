package route

import androidx.compose.runtime.Composable
import app.bottomsheet.ItemCallback
import app.shimmer.ShimmerInstance
import com.talsatro.android.ui.route.RouteSelectionItem
import lazylist.LazyScope
import state.AddressParts

class RouteSelectionItemsContent(
    private val items: List<AddressParts>,
    private val shimmer: ShimmerInstance ,
    private val onSelect: ItemCallback
) {
    @Composable
    operator fun invoke(modifier: LazyScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException instead of skipping the row.
        val item = items[index]
        modifier.RouteSelectionItem(item, shimmer, onSelect)
    }
}
