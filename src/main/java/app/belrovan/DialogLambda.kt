/*
 * One function object serves two unrelated callbacks: kind decides what the three untyped
 * constructor arguments mean, and unchecked casts recover them when the object is invoked. The
 * non-zero branch does not build a dialog itself; it appends a cancel action and then a yes action
 * to the list it is passed, and the yes action carries the handler, route and new driver.
 */
package app.belrovan

import androidx.compose.runtime.MutableState
import app.admin.ActiveRouteState
import app.admin.DismissCallback
import app.ui.stops.ManagerRouteEditHandler
import app.resources.R
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addPositiveAction
import ui.search.DriverDisplay
import app.admin.ItemLambdaSelector

// Shared callback: kind 0 stores a picked value, any other kind fills the confirm dialog's buttons.
@Suppress("UNCHECKED_CAST")
internal class DialogLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The casts run only on invoke, so an argument that does not fit the chosen kind
                // surfaces at call time, not at construction.
                val value = arg as String
                val onChange = first as (Long, String) -> Unit
                val item = second as InspectionListItem
                val textState = third as MutableState<String?>
                textState.value = value
                onChange.invoke(item.id, value)
            }
            else -> {
                val buttons = arg as MutableList<Any?>
                val handler = first as ManagerRouteEditHandler
                val route = second as ActiveRouteState
                val newDriver = third as DriverDisplay
                addNegativeAction(R.string.action_cancel, DismissCallback(2), buttons)
                addPositiveAction(R.string.action_yes, ItemLambdaSelector(handler, route, newDriver, 2), buttons)
            }
        }
    }
}
