package managermap

import app.forms.FieldChangedHandler
import app.forms.FormField
import app.ui.stops.ManagerRouteEditHandler
import app.ui.stops.ManagerRouteAssignCoroutine
import app.admin.ActiveRouteState
import ui.search.DriverDisplay
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Shared `(Any) -> Unit` callback:
 *
 *   kind = 0: sheet size changed (in px); stores it as dp and pads the map.
 *   kind = 1: text changed; stores it and forwards it with the field's key.
 *   else:     a new driver was chosen for a route; shows the dialog and assigns.
 */
internal class SheetCallbacks(
    private val kind: Int,
    private val helper: Any,
    private val screen: Any,
    private val peekSizeState: Any,
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                SheetSizeChanged(helper as Density, screen as ManagerMapViewModel, peekSizeState as MutableState<Dp>).invoke(value as Int)
            }

            // In this kind, peekSizeState holds the field's text, not a Dp.
            1 -> {
                val text = value as String
                (peekSizeState as MutableState<String>).value = text
                (helper as FieldChangedHandler).invoke((screen as FormField).key, text)
            }

            // The manager's confirmed driver pick, in its own file (built; this merged class is listed).
            else -> RouteAssignAction(helper as ManagerRouteEditHandler, screen as ActiveRouteState, peekSizeState as DriverDisplay).invoke()
        }
    }
}
