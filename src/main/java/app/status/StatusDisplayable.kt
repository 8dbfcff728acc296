package app.status

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.network.ConnectionState
import app.ui.compose2.ConnectionBanner

/**
 * Shows the connection banner while the connection is missing or weak; it slides away once the
 * app is connected again. A null [contentPadding] pads nothing.
 */
@Composable
fun StatusDisplayable(status: ConnectionState, contentPadding: PaddingValues?) {
    AnimatedVisibility(visible = !status.connected || status == ConnectionState.WEAK) {
        ConnectionBanner(status, contentPadding ?: PaddingValues())
    }
}
