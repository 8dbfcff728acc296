/*
 * Builds a composable lambda that renders ObserveLifecycleEvents with the view model, context,
 * launcher and the three callbacks captured when it is created.
 */
package app.ui.settings

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * The lambda ignores its own Int argument and passes changed with bit 1 set through
 * updateChangedFlags, so 0 becomes 1 and 6 becomes 7.
 */
internal fun workedShiftLambda(
    viewModel: MainSettingsViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onClearPushNotifications: () -> Unit,
    onLogout: () -> Unit,
    onUninstall: () -> Unit,
    changed: Int
): (Composer, Int) -> Unit = { composer, _ ->
        ObserveLifecycleEvents(
            viewModel,
            context,
            launcher,
            onClearPushNotifications,
            onLogout,
            onUninstall,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
