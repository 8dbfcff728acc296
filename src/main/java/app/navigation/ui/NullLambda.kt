package app.navigation.ui

/**
 * Ignores its argument and always returns null, whatever is passed.
 */
internal object NullLambda : (Any) -> Any? {
    override fun invoke(p1: Any) = null
}
