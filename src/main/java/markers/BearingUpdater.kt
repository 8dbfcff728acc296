package markers

import app.map3.Marker3DNode
import app.map3.MarkerState

/**
 * The 3D marker's bearing updater of `app.map3.markerContent`: turns the node's marker to its [state]'s bearing.
 * [kind] is the updater's kind in the composable's update block (1, the bearing).
 */
class BearingUpdater(private val state: MarkerState, private val kind: Int) : (Marker3DNode, Double) -> Unit {
    override fun invoke(node: Marker3DNode, bearing: Double) {
        node.marker3d.setBearing(state.bearingState.doubleValue)
    }
}
