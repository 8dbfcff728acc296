/*
 * Adapts a MainViewModel method into a callback that takes a timestamped item and an Int. It
 * carries function-reference metadata through FunctionReferenceImpl.
 */
package app.drawer

import app.mainviewmodel.MainViewModel
import app.notifications2.TimestampedItem
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference bound to a [MainViewModel] that forwards to [MainViewModel.handleStickyAction]. */
class DrawerContentReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (TimestampedItem, Int) -> Unit {
    /**
     * Any receiver that is not a MainViewModel makes this cast throw ClassCastException.
     */
    override fun invoke(p1: TimestampedItem, p2: Int) {
        (receiver as MainViewModel).handleStickyAction(p1, p2)
    }
}
