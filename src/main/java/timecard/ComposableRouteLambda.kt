package timecard

import androidx.compose.runtime.Composer
import app.mainviewmodel.MainViewModel
import app.mydrive.MyDriveViewModel
import app.schedule.ScheduleScreen

class ComposableRouteLambda(
    val content: MainViewModel,
    val controller: MyDriveViewModel,
    val kind: Int
) : Function4<h0.m_2, f3.v_2, Composer, Int, Unit> {
    override fun invoke(scope: h0.m_2, backStackEntry: f3.v_2, composer: Composer, value: Int) {
        // Kind 0 shows the driver screen and any other kind shows the schedule screen, both given
        // the same two view models.
        when (kind) {
            0 -> {
                DriverScreen(content, controller, composer, 8)
            }
            else -> {
                ScheduleScreen(content, controller, composer, 8)
            }
        }
    }
}
