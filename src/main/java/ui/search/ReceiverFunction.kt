/*
 * A no-argument function reference that calls clear() on its bound receiver, which must be a
 * SearchableHandler.
 */
package ui.search

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (receiver as SearchableHandler).clear()
    }
}
