/*
 * A shared single-argument function that ignores its argument and returns null.
 */
package app.bottomsheet

object NoOpFunction1 : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = null
}
