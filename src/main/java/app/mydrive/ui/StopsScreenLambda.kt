/*
 * Holds the stop, zone, new-zone and label flows so that invoking it as a composable draws them
 * all through drawStopsAndZones.
 */
package app.mydrive.ui

import androidx.compose.runtime.Composable
import de.h0_2
import kotlinx.coroutines.flow.StateFlow

class StopsScreenLambda(
    private val stopsFlow: StateFlow<*>,
    private val zonesStateFlow: StateFlow<*>,
    private val newZoneStateFlow: h0_2<*>,
    private val labelsFlow: StateFlow<*>,
) {
    @Composable
    operator fun invoke() {
        drawStopsAndZones(
            this.stopsFlow,
            this.zonesStateFlow,
            this.newZoneStateFlow,
            this.labelsFlow
        )
    }
}
