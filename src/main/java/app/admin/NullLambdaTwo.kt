/*
 * A stateless singleton that returns null; IndexedListLambda kind 0 invokes it.
 */
package app.admin

object NullLambdaTwo : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = null
}
