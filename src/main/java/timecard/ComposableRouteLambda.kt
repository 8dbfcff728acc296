/*
 * Picks a screen from kind: 0 draws DriverScreen, and any other value draws ScheduleScreen, both
 * given the same two view models.
 */
package timecard

import androidx.compose.runtime.Composable
import app.mainviewmodel.MainViewModel
import app.mydrive.MyDriveViewModel
import app.schedule.ScheduleScreen

class ComposableRouteLambda(
    val content: MainViewModel,
    val controller: MyDriveViewModel,
    val kind: Int
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                DriverScreen(content, controller)
            }
            else -> {
                ScheduleScreen(content, controller)
            }
        }
    }
}
