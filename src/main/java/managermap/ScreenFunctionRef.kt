/*
 * Lets ManagerMapViewModel.update be passed as a no-argument callback.
 */
package managermap

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [ManagerMapViewModel.update].
 */
internal class ScreenFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Unit {
    /**
     * The receiver is cast, so any other receiver type makes invoke throw.
     */
    override fun invoke() {
        (receiver as ManagerMapViewModel).update()
    }
}
