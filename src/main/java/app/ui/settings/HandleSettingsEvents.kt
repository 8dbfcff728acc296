package app.ui.settings

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.settings.SettingsEvent
import app.settings.SettingsEvent.ExitEvent
import app.settings.SettingsEvent.ResetEvent
import app.settings.SettingsEvent.RefreshEvent
import app.settings.SettingsEvent.ShowFeedbackEvent
import app.settings.SettingsEvent.RateEvent
import app.settings.SettingsEvent.ShareEvent
import app.settings.SettingsEvent.LogoutEvent
import app.ui2.openCustomTab
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity

/**
 * Consumes [SettingsEvent] values and performs navigation side effects. The three callbacks open
 * the settings screens the events name: the map settings (ResetEvent, from showMapSettings), the
 * customer settings (RefreshEvent) and the remote config overrides (ShareEvent, from
 * showRemoteConfigSettings).
 */
@Suppress("LongParameterList")
internal suspend fun HandleSettingsEvents(
    uiEvent: SettingsEvent,
    onOpenMapSettings: () -> Unit,
    onOpenCustomerSettings: () -> Unit,
    onOpenRemoteConfigSettings: () -> Unit,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    when (uiEvent) {
        ResetEvent -> onOpenMapSettings()

        RefreshEvent -> onOpenCustomerSettings()

        ShareEvent -> onOpenRemoteConfigSettings()

        is ShowFeedbackEvent -> {
            // startActivity would throw ActivityNotFoundException without a handler, so the event
            // is dropped silently when none resolves.
            if (uiEvent.intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(uiEvent.intent)
            }
        }

        // Both links use the same first argument to openCustomTab; only the URL differs from
        // RateEvent.
        LogoutEvent ->
            openCustomTab(context, 2131231172, "https://www.app-vendor.example/tos/?nav=false")

        RateEvent ->
            openCustomTab(context, 2131231172, "https://www.app-vendor.example/privacy/?nav=false")

        // This uses the result launcher instead of startActivity, so the activity's result reaches
        // the launcher's callback.
        ExitEvent -> launcher.launch(Intent(context, WorkedShiftReviewActivity::class.java))
    }
}
