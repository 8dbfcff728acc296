package app.admin

import kotlin.jvm.internal.FunctionReference

class MenuItemSelectedRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * The receiver must be an AdminViewModel, otherwise the cast throws.
     */
    override fun invoke() {
        (receiver as AdminViewModel).menuItemSelected()
    }
}
