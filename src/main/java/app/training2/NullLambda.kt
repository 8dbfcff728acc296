/*
 * Function that returns null for every argument it receives.
 */
package app.training2

import kotlin.jvm.functions.Function1

object NullLambda : Function1<Any?, Any?> {
    override final fun invoke(p0: Any?): Any? {
        return null
    }
}
