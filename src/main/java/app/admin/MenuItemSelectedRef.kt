/*
 * A bound function reference whose invoke calls menuItemSelected on its receiver, which must be an
 * AdminViewModel.
 */
package app.admin

import kotlin.jvm.internal.FunctionReference

class MenuItemSelectedRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Unit {
        (receiver as AdminViewModel).menuItemSelected()
    }
}
