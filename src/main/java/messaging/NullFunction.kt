/*
 * A shared function that ignores its argument and always returns null.
 */
package messaging

object NullFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
