/*
 * Holds one shared function that ignores its argument and always returns null.
 */
package app.manifest

object NullResultLambda {
    val nullResultLambda: (Any?) -> Any? = { null }
}
