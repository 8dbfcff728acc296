/*
 * Picks the card body for the scan state inside a full-width column padded by 16 dp: stop details
 * for a result, the error screen for an error, and nothing for idle.
 */
package app.manifest

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talsatro.base.scanner.CameraScan
import com.talsatro.base.scanner.StopAddResult

class StopStateContent(
    val state: ScanUiState,
    val onDismiss: () -> Unit,
    val onEdit: (CameraScan, StopAddResult) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            when (val s = state) {
                is IdleState -> {}
                is ScanResult -> StopDetailsCard(s, onDismiss, onEdit)
                is ErrorState -> ErrorScreen(onDismiss)
            }
        }
    }
}
