package app.login

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.ui.compose2.currentTheme
import icons.DataEntry

internal object SettingsContent {
    @Composable
    operator fun invoke() {
        // The content description gives accessibility services text for an icon with no visible
        // label.
        Icon(
            imageVector = DataEntry.imageVector(),
            contentDescription = "Settings",
            tint = currentTheme().iconColor
        )
    }
}
