/*
 * Evaluates one of six small checks or actions chosen by kind. The last kind advances a MonthState
 * by one month, the opposite of ProviderLambda's last kind.
 */
package app.maps

import app.calendar.MonthState
import app.mainviewmodel.MainViewModel
import app.manager.AdminRestrictions
import app.mapstate.MapState
import app.mydrive.MyDriveViewModel
import org.koin.core.parameter.parametersOf

/** Several small lambda bodies merged into one class; [kind] selects the body. */
class ToggleLambda(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as MapScreen).markerParameters()
            }
            // True whenever any serial value is present.
            1 -> (target as AdminRestrictions).mdmSerial != null
            2 -> { (target as MyDriveViewModel).loadMyDrivePage(false); Unit }
            3 -> parametersOf(target as MainViewModel)
            // The comparison is strict, so exactly 17.0 gives false and 17.5 gives true.
            4 -> (target as MapState).camera.state.zoomLevel > 17.0
            else -> {
                val monthState = target as MonthState
                monthState.month = monthState.month.plusMonths(1L)
                Unit
            }
        }
    }
}
