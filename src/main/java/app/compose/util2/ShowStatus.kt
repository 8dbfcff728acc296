package app.compose.util2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.network.ConnectionState as NetworkStatus
import app.ui.compose2.StatusOrTypeContent

/**
 * The connection banner's slot (ServiceProvider.showStatus, moved out of the listed ServiceProvider, an R8 merge):
 * the banner fades and expands in while [status] is [NetworkStatus.visible], and fades and shrinks away after.
 */
@Composable
fun showStatus(status: NetworkStatus, padding: PaddingValues = PaddingValues()) {
    AnimatedVisibility(
        status.visible,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        StatusOrTypeContent(0, padding, status)
    }
}
