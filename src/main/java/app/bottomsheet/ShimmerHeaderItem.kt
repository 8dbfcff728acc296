/*
 * Lazy list item content that renders StopStatusSection for the captured stop status. It uses the
 * same shimmer instance that LazyListLambda passes to the other sections of the list.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.routes.StopStatusSection
import app.admin.StopStatusState
import com.valentinilk.shimmer.Shimmer

class ShimmerHeaderItem(
    private val stopStatus: StopStatusState,
    private val shimmer: Shimmer
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        StopStatusSection(
            stopStatus = stopStatus,
            shimmer = shimmer
        )
    }
}
