/*
 * Converts the argument to an int index, reads args at that index, checks the receiver's type for
 * the given arity and returns null. An index out of range or a receiver of the wrong type throws.
 */
package app.bottomsheet

import app.pod.dialog.PackageKeyFunction

class IndexedInvoker(
    private val receiver: Any,
    private val args: java.util.ArrayList<Any?>,
    private val arity: Int
) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any? =
        when (arity) {
            0 -> {
                val index = (value as Number).toInt()
                args[index]
                receiver as NoOpFunction1
                null
            }
            else -> {
                val index = (value as Number).toInt()
                args[index]
                receiver as PackageKeyFunction
                null
            }
        }
}
