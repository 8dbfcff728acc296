package app.navigation.ui

import java.util.LinkedHashSet

/**
 * Holds lane information.
 */
data class LaneInfo(
    val isRecommended: Boolean,
    val directions: LinkedHashSet<LaneDirectionType>,
    val recommendedLaneDirection: LaneDirectionType?,
)
