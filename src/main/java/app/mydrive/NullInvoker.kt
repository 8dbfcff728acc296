/*
 * Function object that ignores its argument and always returns null.
 */
package app.mydrive

object NullInvoker : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return null
  }
}
