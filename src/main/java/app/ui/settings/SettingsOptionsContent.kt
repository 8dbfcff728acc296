/*
 * Renders the theme choice and the 24-hour time toggle. The theme dialog maps label resources to
 * stored strings and reports the chosen pair through SettingsCallbackAdapter kind 0 to
 * onOptionChanged, while the toggle passes onTextChanged straight through.
 */
package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.settings.MappedPreference
import app.settings.TogglePreference
import app.resources.R
import app.ui.compose2.OptionsDialogState

@Composable
fun SettingsOptionsContent(
    callbacks: MainPreferences,
    state: MutableState<OptionsDialogState?>,
    onOptionChanged: (String, String) -> Unit,
    onTextChanged: (String, Any) -> Unit
) {
    val label = stringResource(R.string.theme)
    // This maps each theme label resource to its stored value; mapOf keeps insertion order: light,
    // dark, system.
    val values =
        mapOf<Int, Any>(
            R.string.theme_light_label to stringResource(R.string.theme_light),
            R.string.theme_dark_label to stringResource(R.string.theme_dark),
            R.string.theme_system_label to stringResource(R.string.theme_system)
        )
    // Keying remember on onOptionChanged keeps one adapter across recompositions and builds a new
    // one only when the callback changes.
    val onValueChanged = remember(onOptionChanged) { SettingsCallbackAdapter(0, onOptionChanged) }
    MappedPreference(
        label = label,
        titleRes = R.string.theme_description,
        dialogState = state,
        options = values,
        selectedOption = callbacks.theme,
        onSelect = onValueChanged
    )
    val timeFormatLabel = stringResource(R.string.use_24_hour_format)
    val use24 = callbacks.use24Format
    TogglePreference(
        label = timeFormatLabel,
        titleRes = R.string.time_format,
        iconRes = if (use24) R.string.use24 else R.string.use12,
        content = use24,
        onToggle = onTextChanged
    )
}
