/*
 * One class serves two unrelated callbacks, and each constructor fixes kind. Because invoke
 * returns Any, the same type can yield Unit or a StateUpdate.
 */
package app.drawer

import app.admin.AdminLambda
import androidx.navigation.NavController
import app.state.StateSource
import app.state.StateUpdate

/**
 * Either opens the schedule from the drawer ([kind] 0) or builds a [StateUpdate]
 * from a state source, its setter and a value ([kind] 1).
 */
class ScheduleMenuAction : () -> Any {
    /**
     * Chooses the branch in invoke: 0 comes from the drawer constructor, and 1 comes from the
     * state constructor.
     */
    val kind: Int
    val first: Any
    val second: Any?
    val callback: Function<*>

    constructor(onOpen: () -> Unit, preferences: NavController, onClose: () -> Unit) {
        kind = 0
        first = onOpen
        second = preferences
        callback = onClose
    }

    /**
     * Callers of the drawer form ignore the returned Unit; callers of the state form use the
     * returned StateUpdate.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val onClose = callback as () -> Unit
                (first as () -> Unit)()
                (second as NavController).navigate("schedule", AdminLambda(3))
                onClose()
                return Unit
            }
            else -> {
                val source = first as StateSource
                // The source's state is read on each invoke rather than at construction, so
                // repeated calls can yield different updates.
                return StateUpdate(source.state, callback as (Any?, Any?) -> Unit, second)
            }
        }
    }

    constructor(source: StateSource, setter: (Any?, Any?) -> Unit, value: Any?) {
        kind = 1
        first = source
        callback = setter
        second = value
    }
}
