package route

// Always yields null, whatever it is given.
internal object NullResultFunction : (Any?) -> Any? {
    /**
     * The argument is never read, so null input also yields null.
     */
    override fun invoke(value: Any?): Any? = null
}
