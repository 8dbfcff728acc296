/*
 * Function that ignores its argument and always returns null.
 */
package app.inspection

object NullLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
