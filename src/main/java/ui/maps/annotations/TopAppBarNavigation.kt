/*
 * Renders, inside a row scope, a close icon button that runs the given onBack callback when
 * clicked.
 */
package ui.maps.annotations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class TopAppBarNavigation(
    private val onBack: () -> Unit
) {
    @Composable
    fun RowScope.Content() {
        IconButton(onClick = onBack) {
            // A null content description gives the icon no spoken label for accessibility
            // services.
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
