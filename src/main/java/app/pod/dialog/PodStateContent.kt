/*
 * Binds a Ready UI state and scan and cancel callbacks, then composes PodContent with them on
 * invoke; only the Ready state can be passed in.
 */
package app.pod.dialog

import androidx.compose.runtime.Composable
import com.talsatro.android.ui.pod.PodContent
import com.talsatro.android.ui.pod.PodUiState

internal class PodStateContent(
    private val state: PodUiState.Ready,
    private val onScan: () -> Unit,
    private val onCancel: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        PodContent(
            state = state,
            onScan = onScan,
            onCancel = onCancel,
        )
    }
}
