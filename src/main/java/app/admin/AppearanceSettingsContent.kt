/*
 * Draws the appearance group's two rows: a theme picker backed by an options dialog, and a switch
 * between 24-hour and 12-hour time. Both rows read their current value from the shared
 * ManagerSettingsState. Changes leave only through the callbacks passed in, so a row shows a new
 * value once the caller supplies an updated state.
 */
package app.admin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.resources.R.string as Strings
import app.settings.MappedPreference
import app.settings.TogglePreference
import app.ui.compose2.OptionsDialogState

class AppearanceSettingsContent(
    val settings: ManagerSettingsState,
    val themeState: MutableState<OptionsDialogState?>,
    val onThemeChange: (String, String) -> Unit,
    val onClockFormatChange: (String, Any) -> Unit
) {
    @Composable
    operator fun invoke() {
            val themeKey = stringResource(Strings.theme_key)
            // Labels map to the stored DarkModeType names.
            val themeOptions = mapOf<Int, Any>(
                Pair(Strings.theme_light_label, stringResource(Strings.theme_light)),
                Pair(Strings.theme_dark_label, stringResource(Strings.theme_dark)),
                Pair(Strings.theme_system_label, stringResource(Strings.theme_system))
            )
            // Remembered wrapper around the theme change callback
            val onThemeSelected: (String, Any) -> Unit = remember(onThemeChange) { { key, value -> onThemeChange(key, value as String) } }
            MappedPreference(
                label = themeKey,
                titleRes = Strings.theme_description,
                dialogState = themeState,
                options = themeOptions,
                selectedOption = settings.theme,
                onSelect = onThemeSelected
            )
            // The icon follows the current setting: use24 when use24Format is true, otherwise
            // use12.
            val tfLabel = if (settings.use24Format) {
                Strings.use24
            } else {
                Strings.use12
            }
            TogglePreference(
                label = stringResource(Strings.use_twenty_four_format_key),
                titleRes = Strings.use_twenty_four_format_title,
                iconRes = tfLabel,
                content = settings.use24Format,
                onToggle = onClockFormatChange
            )
    }
}
