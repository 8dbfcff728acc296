/*
 * Update callback that sets the marker's anchor to the constructor's anchorX/anchorY; the incoming
 * value is not used.
 */
package app.map3

import com.here.sdk.core.Anchor2D

class AnchorUpdateSetter(
    private val anchorX: Double,
    private val anchorY: Double
) : Function2<MarkerNode, Double, Unit> {
    override fun invoke(node: MarkerNode, value: Double) {
        val marker = node.marker
        marker.anchor = Anchor2D(anchorX, anchorY)
    }
}
