/*
 * Holds the manager settings screen's clock format, app version text and theme.
 */
package app.admin

data class ManagerSettingsState(
    val use24Format: Boolean,
    val appVersion: String,
    val theme: String
)
