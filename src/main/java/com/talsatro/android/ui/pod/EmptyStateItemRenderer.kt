package com.talsatro.android.ui.pod

import androidx.compose.runtime.Composable
import r0.f_2
import ui.StopType2

class EmptyStateItemRenderer(private val summary: StopType2, private val state: PodUiState.ReviewState) : @Composable (f_2) -> Unit {
    @Composable
    override fun invoke(scope: f_2) {
        // The flag is true only when no unattempted items remain.
        showStopHeader(summary, state.unattemptedItems.isEmpty())
    }
}
