/*
 * A two-argument callback chosen by kind. Kind 0 moves a Marker3DNode to its MarkerState's current
 * position. Kind 1 renders a text block composable through the Composer passed as the first
 * argument.
 */
package app.map3

import androidx.compose.runtime.Composer
import app.ui.compose2.StopComposablesKt
import app.map.state.toGeoCoordinates
import recompose.ComposerKeys

class StateUpdater : (Any, Any) -> Unit {
    val primary: Any?
    val kind: Int

    /**
     * The state-based constructor always gives kind 0.
     */
    constructor(state: MarkerState) {
        this.kind = 0
        this.primary = state
    }

    constructor(text: String, kind: Int) {
        // The text constructor always sets kind 1, whatever kind argument is passed.
        this.kind = 1
        this.primary = text
    }

    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> (p1 as Marker3DNode).also {
                val state = primary as MarkerState
                // The position is read when the callback runs, not when it is built, so each call
                // applies the latest state.
                it.marker3d.coordinates = state.position.toGeoCoordinates()
            }

            else -> (p1 as Composer).also {
                val text = primary as String
                val flags = ComposerKeys.updateChangedFlags(1)
                StopComposablesKt.block(text, it, flags)
            }
        }
    }
}
