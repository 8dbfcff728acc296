/*
 * Wraps the settings list in a PaddedColumn that takes the scaffold's padding and forwards every
 * other argument unchanged to PreferenceColumnContent. The class keeps no state of its own. Each
 * invoke builds a fresh PreferenceColumnContent from the same fields, so new settings or callbacks
 * appear only when the caller builds a new instance.
 */
package app.admin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.settings.PaddedColumn
import app.ui.compose2.OptionsDialogState

class SettingsScreenContent(
    val scaffoldState: PaddingValues,
    val settings: ManagerSettingsState,
    val onOpenAccount: () -> Unit,
    val onOpenAppearance: () -> Unit,
    val onOpenNotifications: () -> Unit,
    val onOpenAbout: () -> Unit,
    val themeState: MutableState<OptionsDialogState?>,
    val onThemeChange: (String, String) -> Unit,
    val onClockFormatChange: (String, Any) -> Unit
) {
    @Composable
    operator fun invoke() {
            PaddedColumn(scaffoldState) {
                    PreferenceColumnContent(
                        settings,
                        onOpenAccount,
                        onOpenAppearance,
                        onOpenNotifications,
                        onOpenAbout,
                        themeState,
                        onThemeChange,
                        onClockFormatChange
                    )()
            }
    }
}
