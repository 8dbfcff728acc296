/*
 * Shows the filled menu icon with "Meu" as its content description, the text accessibility
 * services read for it.
 */
package app.bottomsheet

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable

@Composable
fun MeuLabelContent() {
    Icon(
        Icons.Default.Menu,
        "Meu",
    )
}
