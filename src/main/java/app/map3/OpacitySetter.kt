/*
 * Update callback that sets the marker's opacity to the captured value, ignoring the passed one.
 */
package app.map3

class OpacitySetter(
    private val opacity: Double
) : Function2<MarkerNode, Double, Unit> {
    override fun invoke(node: MarkerNode, value: Double) {
        val nodeMarker = node.marker
        nodeMarker.opacity = opacity
    }
}
