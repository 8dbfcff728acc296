package app.status

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.network.ConnectionState
import app.ui.compose2.ConnectionBanner

/**
 * The connection banner for [status] (showStatus shows and hides it). A null [contentPadding] pads nothing.
 */
@Composable
fun StatusDisplayable(status: ConnectionState, contentPadding: PaddingValues?) {
    ConnectionBanner(status, contentPadding ?: PaddingValues())
}
