package app.admin

import kotlin.jvm.internal.FunctionReference

/**
 * The admin drawer's switch entry: a reference to [AdminViewModel.switchMode] on its receiver.
 */
class SwitchToDriverAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Unit {
        (receiver as AdminViewModel).switchMode()
    }
}
