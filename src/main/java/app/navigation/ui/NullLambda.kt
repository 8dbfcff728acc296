package app.navigation.ui

// Lambda class for: { null }
/**
 * Ignores its argument and always returns null, whatever is passed.
 */
object NullLambda : Function1<Any?, Any?> {
    /**
     * Ignores its argument and always yields null from one shared instance.
     */
    override fun invoke(p1: Any?): Any? = null
}
