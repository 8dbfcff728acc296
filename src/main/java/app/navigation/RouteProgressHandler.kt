/*
 * Reacts to route progress by tracking which maneuver comes next in the shared
 * NavigationController and trimming the view model's maneuver list so that its head is that
 * maneuver. When the maneuver index changes, any active maneuver lane assistance is cleared. The
 * head entry gets the live distance and, together with the entry after it, builds the head-up
 * display text. That text is pushed into the UI state with the last section's remaining duration.
 * Most other steps only log.
 */
package app.navigation

import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.navigation.ui.HeadUpDisplayData
import app.navigation.ui.ManeuverStage
import app.navigation.ui.formatDistance
import app.ui.compose2.appendBody1
import com.here.sdk.navigation.RouteProgress
import com.here.sdk.navigation.RouteProgressListener
import com.here.sdk.navigation.VisualNavigator

/**
 * Handles route progress updates during turn-by-turn navigation.
 * Updates UI state, logs maneuver progress, and manages maneuver assistance state.
 */
internal class RouteProgressHandler(
    private val controller: NavigationController,
    private val viewModel: TurnByTurnNavigationManager,
    private val visualNavigator: VisualNavigator,
    koinAccess: KoinAccess
) : RouteProgressListener {

    /**
     * Called when route progress is updated.
     * Updates remaining distance and duration, logs next maneuver info, and UI state.
     */
    override fun onRouteProgressUpdated(progress: RouteProgress) {
        val controller = this.controller
        val viewModel = this.viewModel
        val navigator = this.visualNavigator
        val sectionProgress = progress.sectionProgress
        // The last section progress is taken, and the logs and etaMillis below treat its remaining
        // figures as those to the destination.
        val routeSectionProgress = sectionProgress[sectionProgress.size - 1]

        timber.log.Timber.i("Distance to destination in meters: ${routeSectionProgress.remainingDistanceInMeters}")
        timber.log.Timber.i("Traffic delay ahead in seconds: ${routeSectionProgress.trafficDelay.seconds}")

        // Remaining duration in milliseconds, later stored as etaMillis; it is time left, not a
        // clock time.
        val amount = routeSectionProgress.remainingDuration.toMillis()

        // Log next maneuver progress info
        val maneuverProgressList = progress.maneuverProgress
        val nextManeuverProgress = maneuverProgressList[0]
        // Element 0 holds the next maneuver's progress, and a null entry ends the update with no
        // UI change.
        if (nextManeuverProgress == null) {
            timber.log.Timber.i("No next maneuver available.")
            return
        }

        val nextManeuverIndex = nextManeuverProgress.maneuverIndex
        // Comparing with the stored index makes the clearing below run once per maneuver change
        // rather than on every event.
        if (controller.maneuverIndex != nextManeuverIndex) {
            // Maneuver index changed, update controller state
            controller.maneuverIndex = nextManeuverIndex
            // Lanes shown for the previous maneuver no longer apply, so they are cleared and the
            // flag that LaneAssistanceHandler reads is reset.
            if (controller.maneuverAssistanceActive) {
                viewModel.updateLaneRecommendations(emptyList())
                controller.maneuverAssistanceActive = false
            }
        }

        // Reads the maneuver at the index just stored, and a null maneuver skips the logging and
        // the UI update.
        val maneuver = navigator.getManeuver(controller.maneuverIndex)
        maneuver?.let { maneuverData ->
            val action = maneuverData.action
            val roadName = RoadNames.roadName(maneuverData, null)
            val distanceInMeters = nextManeuverProgress.remainingDistanceInMeters

            timber.log.Timber.i("${action.name} on $roadName in $distanceInMeters meters.")

            val angle = maneuverData.turnAngleInDegrees
            angle?.let {
                // Turns beyond 10 degrees either way count as turns: 45 logs right, -30 logs left,
                // 5 logs straight.
                when {
                    it > 10 -> timber.log.Timber.i("At the next maneuver: Make a right turn of $it degrees.")
                    it < -10 -> timber.log.Timber.i("At the next maneuver: Make a left turn of $it degrees.")
                    else -> timber.log.Timber.i("At the next maneuver: Go straight.")
                }
            }

            maneuverData.roundaboutAngleInDegrees?.let {
                timber.log.Timber.i("At the next maneuver: Follow the roundabout for $it degrees to reach the exit.")
            }

            val route = navigator.route
            val sections = route?.sections
            val lastSection = sections?.lastOrNull()
            val maneuvers = lastSection?.maneuvers

            // Without a route or its last section, the count is 0, so the raw difference goes zero
            // or negative.
            val maneuverCount = if (route != null && sections != null && lastSection != null && maneuvers != null) {
                maneuvers.size
            } else {
                0
            }
            // With 12 maneuvers and index 9 this gives 3. With no route the count is 0, so 0 - 9 =
            // -9, which is raised to 1 so the list keeps its head.
            val remainingManeuvers = (maneuverCount - controller.maneuverIndex).coerceAtLeast(1)

            val distance = nextManeuverProgress.remainingDistanceInMeters

            // Update UI with remaining maneuvers and distance
            val maneuverList = viewModel.maneuverList
            if (maneuverList.isNotEmpty()) {
                // Remove maneuvers that have already been completed
                if (maneuverList.size > remainingManeuvers) {
                    // With 5 entries and 3 remaining, subList(0, 2).clear() drops the two passed
                    // maneuvers from the front of the view model's list in place.
                    maneuverList.subList(0, maneuverList.size - remainingManeuvers).clear()
                }
                // Update distance of first maneuver in the list
                val updatedManeuver = maneuverList[0].copy(distance = distance)
                maneuverList[0] = updatedManeuver

                val maneuverData = maneuverList.first()
                val nextNextManeuverData = if (maneuverList.size >= 2) maneuverList[1] else null

                // The next maneuver is rendered at PREPARE stage, and the one after it, if any,
                // follows "then" at FAR stage.
                val text = buildAnnotatedString {
                    append(maneuverData.buildAnnotatedText(viewModel.context.resources, ManeuverStage.PREPARE))
                    if (nextNextManeuverData != null) {
                        val ctx = viewModel.context
                        appendBody1(ctx.resources, "\nthen ", FontWeight.Normal)
                        append(nextNextManeuverData.buildAnnotatedText(ctx.resources, ManeuverStage.FAR))
                    }
                }

                val distanceText = formatDistance(viewModel.context.resources, maneuverData.distance)

                val hudData = HeadUpDisplayData(
                    description = text,
                    icon = maneuverData.icon,
                    distance = distanceText
                )

                // Copies the current state, changing only the head-up display and the remaining
                // duration.
                viewModel.uiState.value = viewModel.currentUiState().copy(
                    headUpDisplayData = hudData,
                    etaMillis = amount // Passed in from route duration
                )
            }

        }
    }
}
