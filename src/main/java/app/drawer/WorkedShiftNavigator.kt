/*
 * Turns settings events into screen launches: an ExitEvent opens WorkedShiftReviewActivity through
 * the given result launcher. Every other event is ignored, and the result comes back to the
 * launcher's callback.
 */
package app.drawer

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import app.settings.SettingsEvent

class WorkedShiftNavigator(
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent>
) {
    suspend fun navigate(result: SettingsEvent) {
        if (result is SettingsEvent.ExitEvent) {
            val intent =
                Intent(context, WorkedShiftReviewActivity::class.java)
            launcher.launch(intent)
        }
    }
}
