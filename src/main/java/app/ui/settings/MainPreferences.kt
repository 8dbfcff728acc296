package app.ui.settings

/**
 * The driver's settings built by MainSettingsViewModel from stored preferences: the stored theme
 * (a DarkModeType name, empty when unset), the 24-hour clock flag and whether the driver sees the
 * debug settings (MainSettingsViewModel.devMode).
 */
data class MainPreferences(
    val theme: String,
    val use24Format: Boolean,
    val devMode: Boolean,
)
