/*
 * Passes the lane flag and lane list unchanged to LaneRecommendations.
 */
package app.navigation.ui

import androidx.compose.runtime.Composable

@Composable
fun LaneRecommendationsWrapper(showLanes: Boolean, lanes: List<LaneInfo>) {
    LaneRecommendations(showLanes, lanes)
}
