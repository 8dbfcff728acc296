package com.talsatro.android.ui.pod

import androidx.compose.runtime.Composable
import r0.f_2

class PodContentItemRenderer(private val state: PodUiState.ReviewState, private val onConfirm: () -> Unit, private val onDismiss: () -> Unit) : @Composable (f_2) -> Unit {
    @Composable
    override fun invoke(scope: f_2) {
        // onConfirm is passed as the primary action, onDismiss as the secondary.
        PodContent(state, onConfirm, onDismiss)
    }
}
