/*
 * A function object that ignores its argument and always returns null.
 */
package ui.maps.annotations

object NullReturningLambdaOne : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
