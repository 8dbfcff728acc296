/*
 * Adds observer to or removes it from dispatcher.callbacks as events arrive at d, running
 * dispatcher.onChanged after each change to that list.
 */
package app.ui

import androidx.lifecycle.l_2
import androidx.lifecycle.q_2
import androidx.lifecycle.t_2

class BackCallbackObserver(
    val dispatcher: DatabaseAdapter,
    val targetState: l_2.b_2,
    val observer: BackCallback,
) : q_2 {
    override fun d(source: t_2, event: l_2.a_2) {
        // event that moves the lifecycle up to the target state
        when (targetState.ordinal) {
            2 -> l_2.a_2.ON_CREATE
            3 -> l_2.a_2.ON_START
            4 -> l_2.a_2.ON_RESUME
            else -> null
        }.let { targetStateEvent ->
            val runnable = dispatcher.onChanged
            val enabledCallbacks = dispatcher.callbacks
            when (event) {
                targetStateEvent -> {
                    enabledCallbacks.add(observer)
                    runnable.run()
                }
                // ON_DESTROY goes through dispatcher.remove rather than the list.
                l_2.a_2.ON_DESTROY -> {
                    dispatcher.remove(observer)
                }
                l_2.a_2.Companion.a(targetState) -> {
                    enabledCallbacks.remove(observer)
                    runnable.run()
                }
                else -> {}
            }
        }
    }
}
