package app.ui.settings

import K0.C0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.settings.MappedPreference
import app.settings.TogglePreference

@Composable
fun SettingsOptionsContent(
    callbacks: MainPreferences,
    state: C0_2,
    onOptionChanged: (String, String) -> Unit,
    onTextChanged: (String, Any) -> Unit
) {
    val label = stringResource(R.string.theme_description)
    // This maps each theme key resource to its display label; mapOf keeps insertion order: light,
    // dark, system.
    val values =
        mapOf(
            R.string.theme_light to stringResource(R.string.theme_light_label),
            R.string.theme_dark to stringResource(R.string.theme_dark_label),
            R.string.theme_system to stringResource(R.string.theme_system_label)
        )
    // The adapter is remembered per onOptionChanged, so it is rebuilt only when that handler
    // changes.
    val onValueChanged = remember(onOptionChanged) { SettingsCallbackAdapter(0, onOptionChanged) }
    MappedPreference(
        title = label,
        key = R.string.theme,
        state = state,
        values = values,
        selected = callbacks.theme,
        onValueChanged = onValueChanged
    )
    val timeFormatLabel = stringResource(R.string.time_format)
    val use24 = callbacks.use24Format
    // Both summary and checked follow use24Format, so the summary text switches between the 24-
    // and 12-hour labels with the toggle.
    TogglePreference(
        title = timeFormatLabel,
        key = R.string.use_24_hour_format,
        summary = if (use24) R.string.use24 else R.string.use12,
        checked = use24,
        onCheckedChange = onTextChanged
    )
}
