/*
 * Starts the worked-shift review screen through a result launcher when an exit event arrives;
 * every other settings event is ignored.
 */
package app.admin

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.settings.SettingsEvent
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity

class WorkedShiftReviewLauncher(val context: Context,
                                val launcher: ActivityResultLauncher<Intent>) {

  suspend fun invoke(event: SettingsEvent) {
    if (event is SettingsEvent.ExitEvent) {
      val intent = Intent(context, WorkedShiftReviewActivity::class.java)
      // Launching through the registered launcher sends the activity's result to whoever
      // registered it.
      launcher.launch(intent)
    }
  }
}
