/*
 * Single function object whose kind picks one of five mappings, each casting the argument to the
 * type that branch needs.
 */
package analytics

import f3.W_2
import app.ui.compose2.j2_2

/**
 * Shared function object; [kind] selects which mapping is applied to the value.
 */
class ValueMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return (value as AnalyticsTracker).getName()
            1 -> {
                (value as W_2).a = true
                return Unit
            }
            // Two lowercase hex digits per byte, e.g. 10 gives "0a" and a negative byte such as -1
            // gives "ff".
            2 -> return String.format("%02x", value as Byte)
            3 -> {
                value as j2_2
                return Unit
            }
            else -> {
                // Tries z9.b_2.r first and falls back to ne.e_2 only when Ac.a_2.t accepts the
                // type; returns null when neither gives a serializer.
                val type = value as Jc.d_2
                var serializer: ne.b_2<*>? = z9.b_2.r(type)
                if (serializer == null) {
                    serializer = if (Ac.a_2.t(type)) ne.e_2(type) else null
                }
                return if (serializer != null) oe.a_2.a(serializer) else null
            }
        }
    }
}
