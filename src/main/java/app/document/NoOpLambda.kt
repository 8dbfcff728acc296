/*
 * Shared function object that takes any argument and always returns null.
 */
package app.document

object NoOpLambda : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = null
}
