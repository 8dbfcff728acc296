/*
 * Wraps PodSummaryContent in AppTheme with false as its first argument, forwarding the state and
 * both action callbacks unchanged.
 */
package com.talsatro.android.ui.pod

import androidx.compose.runtime.Composable
import app.ui.compose2.AppTheme

@Composable
fun PodContent(
    state: PodUiState.ReviewState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    AppTheme(false) {
        PodSummaryContent(state, onPrimaryAction, onSecondaryAction)
    }
}
