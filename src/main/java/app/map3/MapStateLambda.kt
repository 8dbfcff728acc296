/*
 * Picks a composable body by kind. Kind 0 binds a GalroRoState's map scheme and pan settings to
 * the map through bindMapState. Any other kind renders the stops overview for a StopsOverviewState
 * target.
 */
package app.map3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import galroro.GalroRoState
import app.stops.StopsOverviewState
import app.stops.ui.StopsOverview

class MapStateLambda(
    val target: Any,
    flags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                MapComposables.bindMapState(
                    state = target as GalroRoState,
                    composer = composer,
                    changed = updateChangedFlags(9),
                )
            }

            else -> {
                StopsOverview(target as StopsOverviewState, composer, updateChangedFlags(9))
            }
        }
    }
}
