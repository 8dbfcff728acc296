package app.ui.settings

/**
 * The driver's settings built by MainSettingsViewModel from stored preferences: the stored theme
 * (a DarkModeType name, empty when unset) and the 24-hour clock flag.
 */
data class MainPreferences(
    val theme: String,
    val use24Format: Boolean,
)
