/*
 * Packs one of five click actions into a single no-argument function. Kind picks the action, and
 * payload and extra are cast to the types that kind expects, so a mismatched pairing throws
 * ClassCastException on invoke.
 */
package app.admin

import app.ui.compose2.DrawerActions
import app.ui.compose2.StopDisplay
import app.offlinemaps.ui.OfflineMapPackage
import app.ui.stops.StopSelectionListener

class SettingsClickAction(
    val kind: Int,
    val payload: Any,
    val extra: Any
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val drawerState = payload as androidx.compose.material.DrawerState
                val scope = extra as kotlinx.coroutines.CoroutineScope
                DrawerActions.toggle(drawerState, scope)
            }
            1 -> {
                val mapAction = payload as (Any?) -> Unit
                val stopItem = extra as StopDisplay
                // Kind 1 hands the map action only the stop's id, not the whole StopDisplay.
                mapAction(stopItem.stopId)
            }
            2 -> {
                val selectHandler = payload as StopSelectionListener
                val selectedStop = extra as StopDisplay
                selectHandler.setStopSelected(selectedStop, false)
            }
            3 -> {
                val expandState = extra as androidx.compose.runtime.MutableState<Any?>
                val snapshot = expandState.value
                // Kind 3 flips the Boolean before running the payload callback, so the callback
                // runs after the new value is stored; a null or non-Boolean value throws here.
                expandState.value = !(snapshot as Boolean)
                (payload as () -> Unit).invoke()
            }
            else -> {
                val installHandler = payload as (OfflineMapPackage) -> Unit
                val packageInfo = extra as OfflineMapPackage
                installHandler(packageInfo)
            }
        }
    }
}
