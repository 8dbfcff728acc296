/*
 * Compose update callback that writes the fixed anchorX/anchorY from construction to the node's
 * marker, ignoring the passed value.
 */
package app.map3

import com.here.sdk.core.Anchor2D

class AnchorPositionSetter(
    private val anchorX: Double,
    private val anchorY: Double
) : Function2<MarkerNode, Double, Unit> {
    override fun invoke(node: MarkerNode, value: Double) {
        val nodeMarker = node.marker
        nodeMarker.anchor = Anchor2D(anchorX, anchorY)
    }
}
