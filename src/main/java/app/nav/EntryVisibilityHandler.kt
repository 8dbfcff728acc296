/*
 * Callback that takes a back-stack entry, raises both shared flags, and asks the controller to pop
 * that entry with the save-state choice and the saved-state deque.
 */
package app.nav

import f3.NavBackStackEntry
import kotlin.jvm.internal.Ref

class EntryVisibilityHandler(
    @JvmField val entryPopped: Ref.BooleanRef,
    @JvmField val popCalled: Ref.BooleanRef,
    @JvmField val controller: BackStackController,
    @JvmField val saveState: Boolean,
    @JvmField val savedStates: ArrayDeque<Any?>,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val entry = o as NavBackStackEntry
        entryPopped.element = true
        popCalled.element = true
        val states = savedStates
        controller.popEntry(entry, saveState, states)
        return Unit
    }
}
