/*
 * Draws the stop sheet card as a surface that is 40 percent of the screen wide on large screens
 * and full width otherwise. It is rounded only at the top corners and padded above the navigation
 * bar, and it holds the content chosen for the current scan state.
 */
package app.manifest

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.isLargeScreen
import com.talsatro.base.scanner.CameraScan
import com.talsatro.base.scanner.StopAddResult

class StopCardContainer(
    val state: ScanUiState,
    val onDismiss: () -> Unit,
    val onEdit: (CameraScan, StopAddResult) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxWidth(if (isLargeScreen()) 0.4f else 1.0f).navigationBarsPadding(),
            shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            elevation = 4.dp,
        ) {
            StopStateContent(state, onDismiss, onEdit)()
        }
    }
}
