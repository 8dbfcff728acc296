package route

import androidx.compose.runtime.Composable
import app.shimmer.ShimmerInstance
import com.talsatro.android.ui.route.ActionButton

/**
 * Captures the shimmer so the placeholder button is drawn without arguments.
 */
class RouteShimmerContent(
    private val shimmer: ShimmerInstance) {
    @Composable
    operator fun invoke() {
        ActionButton(shimmerInstance = shimmer)
    }
}
