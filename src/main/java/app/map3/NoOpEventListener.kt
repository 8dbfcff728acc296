/*
 * Stateless singleton MapEventListener whose onEvent does nothing.
 */
package app.map3

object NoOpEventListener : MapEventListener {
    override fun onEvent() {}
}
