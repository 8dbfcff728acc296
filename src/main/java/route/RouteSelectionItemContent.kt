/*
 * Binds one AddressParts item, the shimmer and the selection callback to
 * RouteSelectorComposables.RouteItem, so invoking it renders a single lazy-list row; the
 * LazyItemScope field named modifier goes in as RouteItem's first argument.
 */
package route

import androidx.compose.runtime.Composable
import app.bottomsheet.ItemCallback
import com.valentinilk.shimmer.Shimmer
import com.talsatro.android.ui.route.RouteSelectorComposables
import androidx.compose.foundation.lazy.LazyItemScope
import state.AddressParts

class RouteSelectionItemContent(
    private val modifier: LazyItemScope,
    private val item: AddressParts,
    private val shimmer: Shimmer,
    private val onSelect: ItemCallback
) {
    @Composable
    operator fun invoke() {
        RouteSelectorComposables.RouteItem(modifier, item, shimmer, onSelect)
    }
}
