package app.ui.display

import app.ui.compose2.StopInfo

/**
 * One stop to show on its own (DisplayFlowContent), with the number of stops at its location for
 * the STOPS badge; displayable is null while there is no stop.
 */
data class SingleStopState(
    val displayable: StopInfo?,
    val stopsCount: Int
)
