/*
 * Draws one of two stop composables, chosen by kind, with the composer passed to invoke.
 */
package app.ui.compose2

import app.map.NumberMarker
import app.map.marker.NumberMarkerInfo

class StopLambda(
    val marker: Any?,
    flags: Int,
    val kind: Int,
) : Cc.p_2 {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        val kind = this.kind
        val currentComposer = composer as K0.k_2
        // Kind 0 casts marker to StopDisplay for PackagesCount; any other kind casts it to
        // NumberMarkerInfo, so marker's type must match kind.
        when (kind) {
            0 -> {
                PackagesCount(marker as StopDisplay, currentComposer, Id.H_2.t(1))
                return oc.E_2.a
            }

            else -> {
                val updatedFlags = Id.H_2.t(9)
                NumberMarker(marker as NumberMarkerInfo, currentComposer, updatedFlags)
                return oc.E_2.a
            }
        }
    }
}
