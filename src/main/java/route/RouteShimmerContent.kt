/*
 * Shows RouteSelectorComposables.LoadingRow driven by the given shimmer as a loading placeholder
 * row.
 */
package route

import androidx.compose.runtime.Composable
import com.valentinilk.shimmer.Shimmer
import com.talsatro.android.ui.route.RouteSelectorComposables

class RouteShimmerContent(
    private val shimmer: Shimmer) {
    @Composable
    operator fun invoke() {
        RouteSelectorComposables.LoadingRow(shimmerState = shimmer)
    }
}
