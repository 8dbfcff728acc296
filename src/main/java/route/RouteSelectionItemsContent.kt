/*
 * Renders the row at a given index of a fixed AddressParts list through
 * RouteSelectorComposables.RouteItem, with one shimmer and selection callback shared by every row.
 */
package route

import androidx.compose.runtime.Composable
import app.bottomsheet.ItemCallback
import com.valentinilk.shimmer.Shimmer
import com.talsatro.android.ui.route.RouteSelectorComposables
import androidx.compose.foundation.lazy.LazyItemScope
import state.AddressParts

class RouteSelectionItemsContent(
    private val items: List<AddressParts>,
    private val shimmer: Shimmer,
    private val onSelect: ItemCallback
) {
    @Composable
    operator fun invoke(modifier: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException when index is outside items, so the list's item count
        // must match items.size.
        val item = items[index]
        RouteSelectorComposables.RouteItem(modifier, item, shimmer, onSelect)
    }
}
