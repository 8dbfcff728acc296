/*
 * Functional interface for a parameterless map event callback, so a lambda can implement it.
 */
package app.map3

fun interface MapEventListener {
    fun onEvent()
}
