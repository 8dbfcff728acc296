/*
 * Function object whose work depends on kind. Kind 1 reads the item at the given index from
 * payload and returns what owner, as a SwitchLambda, gives for it. Any kind other than 0 or 1
 * takes owner's e, sets it to zero and passes the old value to the payload callback.
 */
package app.document

import app.inspection.SwitchLambda
import l0.J0_2

class IndexedLambda(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (p1 as Number).toInt()
                (payload as List<*>)[index]
                return null
            }
            1 -> {
                val index = (p1 as Number).toInt()
                val item = (payload as ArrayList<*>)[index]
                return (owner as SwitchLambda).invoke(item)
            }
            else -> {
                (p1 as Number).toLong()
                val state = owner as J0_2
                val value = state.e
                state.e = 0.0F
                val callback = payload as Function1<Float, Unit>
                callback(value)
                return Unit
            }
        }
    }
}
