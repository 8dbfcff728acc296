/*
 * Dispatches a one-argument callback by kind and casts captured to what each branch needs: 0
 * routes an activity result into WorkedShiftReviewResult, 1 stores a string in a MutableState, and
 * 3 and 4 forward to the view trip and pro ad handlers.
 */
package app.ui.settings

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.map.MapStopSelectionHandler
import app.mydrive.MyDriveViewModel
import app.ui.compose2.StopInfo

internal class SettingsLambda(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> WorkedShiftReviewResult(captured as MainSettingsViewModel)(p1 as ActivityResult)
        1 -> (captured as MutableState<String>).let { it.value = p1 as String }
        2 -> !(captured as i3.l_2).l.containsKey((p1 as f3.E_2).s.d)
        3 -> (captured as MyDriveViewModel).onViewTrip()
        4 -> (captured as MapStopSelectionHandler).onProAdClicked(p1 as StopInfo)
        else -> (p1 as c1.G_2).let {
            if (it.c() || it.a()) { (captured as w1.n1_2?)?.a() }
        }
    }
}
