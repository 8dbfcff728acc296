package app.navigation.ui

// Lambda class for: { null }
object NullLambda : Function1<Any?, Any?> {
    /**
     * Ignores its argument and always yields null from one shared instance.
     */
    override fun invoke(p1: Any?): Any? = null
}
