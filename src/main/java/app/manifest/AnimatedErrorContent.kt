/*
 * Adapts StopEditorScreen to the content slot of AnimatedVisibility so the sheet card can be
 * animated, passing the state and both callbacks straight through.
 */
package app.manifest

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.talsatro.base.scanner.CameraScan
import com.talsatro.base.scanner.StopAddResult

class AnimatedErrorContent(
    val state: ScanUiState,
    val onDismiss: () -> Unit,
    val onEdit: (CameraScan, StopAddResult) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        StopEditorScreen(state, onDismiss, onEdit)
    }
}
