/*
 * Supplies one of six values chosen by kind, ranging from Koin parameter sets to a one-month step
 * back in a MonthState.
 */
package app.maps

import app.calendar.MonthState
import app.manager.AdminRestrictions
import app.preferences.PreferencesDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Several small lambda bodies merged into one class; [kind] selects the body. */
class ProviderLambda(val target: Any, val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as MapScreen).markerParameters()
            }
            1 -> ParametersHolder(arrayListOf<Any?>((target as PreferencesDataStore).config.security))
            // Bundle.getString yields null when this restriction is not set.
            2 -> (target as AdminRestrictions).restrictionsManager.applicationRestrictions.getString("mdmSerial")
            3 -> {
                val controller = target as f3.x_2
                controller.b.s
                f3.M_2()
            }
            4 -> { (target as (Boolean) -> Unit).invoke(true); Unit }
            else -> {
                val monthState = target as MonthState
                // The month is reassigned rather than mutated in place. ToggleLambda's last kind
                // makes the matching step forward.
                monthState.month = monthState.month.minusMonths(1L)
                Unit
            }
        }
    }
}
