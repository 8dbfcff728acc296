/*
 * Replays a call to one of two composables with three captured arguments whose meaning depends on
 * kind. Kind 0 draws a stop marker, and any other kind shows a distance estimate.
 */
package app.maps

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.estimate.DistanceEstimate
import app.map.marker.MarkerInfo
import app.admin.StopStatusState
import app.overview.showDistanceEstimation

/** Recomposition callbacks of two composables; [kind] selects the composable. */
class MarkerComposeLambda(
    val markerInfo: Any,
    val stopMarkerState: Any,
    val content: Any,
    val changedFlags: Int,
    val extraFlags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> drawStopMarker(
                markerInfo as MarkerInfo,
                stopMarkerState as r9.r0_2,
                content as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                extraFlags
            )
            else -> showDistanceEstimation(
                markerInfo as Modifier,
                stopMarkerState as StopStatusState,
                content as DistanceEstimate,
                composer,
                updateChangedFlags(changedFlags or 1),
                extraFlags
            )
        }
    }
}
