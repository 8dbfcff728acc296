/*
 * Lets PodContent be used as a lazy-list item: the scope is ignored, and the stored state and the
 * confirm and dismiss callbacks become the primary and secondary actions.
 */
package com.talsatro.android.ui.pod

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

class PodContentItemRenderer(private val state: PodUiState.ReviewState, private val onConfirm: () -> Unit, private val onDismiss: () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        PodContent(state, onConfirm, onDismiss)
    }
}
