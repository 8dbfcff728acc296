/*
 * Wraps one of three composable calls as a two-argument function, picked by kind and given the
 * captured value cast to the type that call needs.
 */
package app.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.mydrive.showStopInfo
import app.ui.compose2.RouteStop
import shift.WorkedShiftDialogData
import app.workedshift.endShiftRow

internal class ComposeKeyedLambda(private val kind: Int, private val captured: Any?) : (Any?, Any?) -> Any? {
    /**
     * The incoming changed argument is ignored; each branch passes a fixed flag through
     * updateChangedFlags, and any kind above 1 goes to showStopInfo.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = when (kind) {
        0 -> SettingsScreen(captured as MainSettingsViewModel, composer as Composer, updateChangedFlags(9))
        1 -> endShiftRow((captured as WorkedShiftDialogData), composer as Composer, updateChangedFlags(1))
        else -> showStopInfo(captured as RouteStop, composer as Composer, updateChangedFlags(1))
    }
}
