package app.pod.dialog

/**
 * A singleton lambda that explicitly returns null.
 */
object NullResultLambda : (Any?) -> Any? {
    /**
     * The argument is ignored, so every input, including null, yields null.
     */
    override fun invoke(p1: Any?): Any? = null
}
