/*
 * One function object acts as one of four lambdas chosen by kind. Kinds 0, 2 and any other value
 * cast the argument and return Unit, while kind 1 formats a DVIRSubmitPoint.
 */
package unnamed

import android.content.Intent
import com.talsatro.base.api.models.dvir.DVIRSubmitPoint

/** Single-argument lambda whose behaviour is selected by [kind]. */
internal class MultiCaseLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> run {
            // A non-Intent argument, including null, throws ClassCastException.
            p as Intent
            Unit
        }
        1 -> run {
            // For example, id 7 and value OK give "7:OK".
            val pt = p as DVIRSubmitPoint; "${pt.inspectionPointId}:${pt.value}"
        }
        2 -> run {
            p as Throwable?
            Unit
        }
        else -> run {
            // Null fails this cast, unlike kind 2, which accepts a null Throwable.
            p as String
            Unit
        }
    }
}
