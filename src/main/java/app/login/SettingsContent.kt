/*
 * Draws the filled Settings icon tinted with the theme's onBackground colour, read through
 * currentTheme().value so a theme change recolours it.
 */
package app.login

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.ui.compose2.currentTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings

internal object SettingsContent {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = "Settings",
            tint = currentTheme().value.onBackground
        )
    }
}
