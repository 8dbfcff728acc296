/*
 * Renders five clickable preference rows in a fixed order: terms of service, privacy policy,
 * feedback, sign out and download location data. Each row calls its own callback with no argument,
 * and the function holds no state of its own.
 */
package app.ui.settings

import androidx.compose.runtime.Composable
import app.resources.R
import app.settings.SwitchPreference

@Composable
fun SettingsButtonsContent(
    showTos: () -> Unit,
    showPrivacyPolicy: () -> Unit,
    showFeedback: () -> Unit,
    signout: () -> Unit,
    downloadLocationData: () -> Unit,
) {
    SwitchPreference(titleRes = R.string.terms_of_service, onClick = showTos)
    SwitchPreference(titleRes = R.string.privacy_policy, onClick = showPrivacyPolicy)
    SwitchPreference(titleRes = R.string.feedback, onClick = showFeedback)
    SwitchPreference(titleRes = R.string.signout, onClick = signout)
    SwitchPreference(titleRes = R.string.download_location_data, onClick = downloadLocationData)
}
