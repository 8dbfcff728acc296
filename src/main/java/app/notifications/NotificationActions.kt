/*
 * Shared click handler whose mode decides how the two stored values are used: report a
 * ShiftSummary with an id, close a drawer, run a callback and collapse a flag, or pass a stop's id
 * to a handler. A value that does not fit the mode fails its cast.
 */
package app.notifications

import androidx.compose.material.DrawerState
import androidx.compose.runtime.MutableState
import app.ui.compose2.closeDrawer
import app.ui.compose2.StopDisplay
import kotlinx.coroutines.CoroutineScope
import app.notifications2.ShiftSummary

class NotificationActions(val mode: Int, val first: Any?, val second: Any?) : Function0<Unit> {

    override operator fun invoke() {
        when (mode) {
            0 -> {
                val ntf = second as ShiftSummary
                (first as Function2<Any?, Any?, Any?>).invoke(ntf, 2131886130)
            }
            1 -> {
                // Unlike NotificationAction, the scope is the second value here and the drawer is
                // the first.
                val coroutineScope = second as CoroutineScope
                closeDrawer(first as DrawerState, coroutineScope)
            }
            2 -> {
                val expanded = second as MutableState<Boolean>
                (first as Function0<*>).invoke()
                // This runs after the callback, so the callback still sees expanded as true; if
                // the callback throws, the flag stays set.
                expanded.value = false
            }
            else -> {
                val onDeliveredClick = first as Function1<Any?, *>
                val stop = second as StopDisplay
                onDeliveredClick.invoke(stop.id)
            }
        }
    }
}
