/*
 * A stateless singleton that ignores its argument and returns null.
 */
package app.admin

object NullLambdaOne : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = null
}
