/*
 * Shared function that ignores its argument and always returns null.
 */
package app.pod.dialog

internal val NoOpLambda : (Any?) -> Any? = { null }
