/*
 * Returns one of three results from an untyped payload, chosen by kind: kind 1 calls d() and
 * yields Unit, kind 0 passes a MapScreen's services and context to ae.I_2.k, and any other kind
 * reads d from c().
 */
package app.maps

@Suppress("UNCHECKED_CAST")
class LazySupplier(val payload: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        // The payload is cast inside each branch, so a kind paired with the wrong payload type
        // throws ClassCastException.
        return when (kind) {
            1 -> {
                (payload as f3.x_2).d()
                Unit
            }
            0 -> {
                val handler = payload as MapScreen
                ae.I_2.k(handler, handler.services, handler.context)
            }
            else -> {
                val s = payload as fb.d_2
                s.c().d
            }
        }
    }
}
