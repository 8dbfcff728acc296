/*
 * Re-runs one of five composables with the stored target as its only argument and forwards the
 * given composer. Each branch passes a fixed value through updateChangedFlags instead of the
 * incoming changed value. Any kind above 3 draws the timecard screen.
 */
package app.maps

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.editstop.editStopSheet
import app.manifest.errorScreen
import app.timecard.timecardScreen
import app.timesheet.TimesheetState
import app.training2.LessonViewModel
import app.training2.lessonScreen
import com.google.android.gms.maps.model.LatLng

/** Recomposition callbacks of several composables; [kind] selects the composable. */
class ComposeLambda2(val target: Any, flags: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The cast checks only that target is a List, not its element type. A list of the
            // wrong elements therefore fails only when an element is read.
            0 -> drawPolyline(target as List<LatLng>, composer, updateChangedFlags(9))
            1 -> lessonScreen(target as LessonViewModel, composer, updateChangedFlags(9))
            2 -> errorScreen(target as () -> Unit, composer, updateChangedFlags(7))
            3 -> editStopSheet(target as de.r0_2<*>, composer, updateChangedFlags(9))
            else -> timecardScreen(target as TimesheetState, composer, updateChangedFlags(1))
        }
    }
}
