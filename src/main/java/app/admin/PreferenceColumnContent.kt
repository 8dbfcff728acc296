/*
 * Lays out the settings list: an account group of four clickable rows, the appearance group drawn
 * by AppearanceSettingsContent, and a final row showing the app version. Theme state and the two
 * change callbacks are only passed through to the appearance group.
 */
package app.admin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.resources.R.string as Strings
import app.settings.GroupTitle
import app.settings.SwitchPreference
import app.ui.compose2.OptionsDialogState

class PreferenceColumnContent(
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
            GroupTitle(title = "", titleRes = Strings.account_pref_category) {
                // Rows bind callbacks by position: the first runs for terms of service, the second
                // for privacy policy, the third for feedback and the fourth for sign out.
                SwitchPreference(titleRes = Strings.terms_of_service, onClick = onOpenAccount)
                SwitchPreference(titleRes = Strings.privacy_policy, onClick = onOpenAppearance)
                SwitchPreference(titleRes = Strings.feedback, onClick = onOpenNotifications)
                SwitchPreference(titleRes = Strings.signout, onClick = onOpenAbout)
            }
            GroupTitle(title = "", titleRes = Strings.appearance_pref_category_title) {
                AppearanceSettingsContent(settings, themeState, onThemeChange, onClockFormatChange)()
            }
            SwitchPreference(
                titleRes = Strings.version_pref_title,
                summary = settings.appVersion
            )
    }
}
