/*
 * Renders a lazy-list item that shows the stop header for summary, passing true when the review
 * state has no unattempted items; the item scope is not used.
 */
package com.talsatro.android.ui.pod

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.compose2.StopType2

class EmptyStateItemRenderer(private val summary: StopType2, private val state: PodUiState.ReviewState) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        showStopHeader(summary, state.unattemptedItems.isEmpty())
    }
}
