/*
 * Turns junction lane assistance events into the view model's lane recommendations. When the next
 * complex junction has lanes, they are logged and converted without maneuver arrows. When that
 * list is empty, the controller's stored next-maneuver lanes are restored if maneuver assistance
 * is active, or else the lanes are cleared.
 */
package app.navigation

import com.here.sdk.navigation.JunctionViewLaneAssistance
import com.here.sdk.navigation.JunctionViewLaneAssistanceListener

internal class LaneAssistanceHandler(
    private val controller: NavigationController,
    private val viewModel: TurnByTurnNavigationManager
) : JunctionViewLaneAssistanceListener {
    override fun onLaneAssistanceUpdated(laneAssistance: JunctionViewLaneAssistance) {
        val controller = this.controller
        val viewModel = this.viewModel
        timber.log.Timber.i("LANES: Complex junction -------------")

        val nextLanesOnRoute = laneAssistance.lanesForNextJunction
        val lanes = if (nextLanesOnRoute.isNotEmpty()) {
            timber.log.Timber.i("LANES: Attention, a complex junction is ahead.")
            NavigationController.logLaneRecommendations(nextLanesOnRoute)

            // Passing false leaves every LaneInfo with a null maneuver action, so only lane states
            // and directions are shown.
            val result = controller.toLaneInfoList(nextLanesOnRoute, isNextManeuverAssistance = false)
            result
        } else {
            timber.log.Timber.i("LANES: You have passed the complex junction.")
            // Falls back to the stored lanes so the end of junction guidance does not wipe
            // assistance for a close maneuver.
            if (controller.maneuverAssistanceActive) {
                timber.log.Timber.i("LANES: Next maneuver is close, sending next maneuver assistance.")
                controller.nextManeuverAssistance
            } else {
                timber.log.Timber.i("LANES: Clearing the lanes.")
                emptyList()
            }
        }
        viewModel.updateLaneRecommendations(lanes)
    }
}
