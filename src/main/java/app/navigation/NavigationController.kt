package app.navigation

import location.LocationManager2
import app.manager.RemoteConfigManager2
import android.content.Context
import android.content.res.Resources
import com.talsatro.base.config.HEREConfig
import com.here.sdk.navigation.Lane
import com.here.sdk.navigation.LaneDirection
import com.here.sdk.navigation.LaneRecommendationState
import com.here.sdk.navigation.SpeedWarningStatus
import com.here.sdk.navigation.VisualNavigator
import com.here.sdk.routing.ManeuverAction
import app.navigation.ui.LaneDirectionType
import app.navigation.ui.LaneInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.util.ArrayList

/**
 * A central class responsible for coordinating navigation-related logic and state.
 *
 * Features include:
 * - Counting route deviation events
 * - Keeping the current speed limit and speed warning state
 * - Converting maneuver lane data to UI-friendly lane info
 * - Accessing remote configuration and services via Koin dependency injection
 *
 * @property context The context used for resource access.
 */
class NavigationController(val context: Context) : KoinComponent {

    // Internal counter to track the number of route deviations
    var routeDeviationCount: Int = 0
    // Latest speed limit in mph, rounded to the nearest 5
    var currentSpeedLimit: Int = 0

    private val defaultSpeed: Double = 30.0

    // Current speed warning status
    var speedWarningStatus: SpeedWarningStatus = SpeedWarningStatus.SPEED_LIMIT_RESTORED

    private val resources: Resources = context.resources
    /**
     * -1 means no maneuver is known yet. toLaneInfoList then skips the lookup, and any real index
     * counts as a change.
     */
    var maneuverIndex: Int = -1
    /**
     * Lane hints for the next maneuver, shown again by LaneAssistanceHandler after a complex
     * junction.
     */
    var nextManeuverAssistance: List<LaneInfo> = emptyList()
    /**
     * Cleared by RouteProgressHandler when the next maneuver changes.
     */
    var maneuverAssistanceActive: Boolean = false
    /**
     * Must be assigned before toLaneInfoList runs with a maneuverIndex other than -1. Otherwise
     * access throws.
     */
    lateinit var visualNavigator: VisualNavigator

    /**
     * Lazily retrieved [LocationManager2] instance.
     */
    private val locationManager: LocationManager2 by inject()

    // Inject remote configuration to get runtime settings and defaults
    val config: HEREConfig = this.get<RemoteConfigManager2>().hereConfig

    /**
     * Converts a list of raw lane data into a simplified list of [LaneInfo] objects
     * that are easier to render in the UI.
     *
     * Optionally adds the associated maneuver direction (left, right, etc.).
     *
     * @param lanes The list of lanes from route information.
     * @param isNextManeuverAssistance Whether the data is meant to display upcoming maneuver guidance.
     * @return A list of [LaneInfo] items suitable for visual display.
     */
    fun toLaneInfoList(lanes: List<Lane>, isNextManeuverAssistance: Boolean): ArrayList<LaneInfo> {
        val nextManeuverIndex = maneuverIndex
        // Looked up once per call and shared by every lane in the list.
        val nextManeuver = if (nextManeuverIndex == -1) null else visualNavigator.getManeuver(nextManeuverIndex)
        val nextManeuverDirection: ManeuverAction? = nextManeuver?.action

        if (isNextManeuverAssistance) {
            timber.log.Timber.i("LANES: Next Maneuver Action: $nextManeuverDirection")
        }

        // Map each lane object to a LaneInfo data model used in the UI
        return ArrayList(lanes.mapIndexed { index, lane ->
            val laneState = lane.recommendationState
            // RECOMMENDED and HIGHLY_RECOMMENDED both count as active; only NOT_RECOMMENDED marks
            // a lane inactive.
            val activeLane = laneState != LaneRecommendationState.NOT_RECOMMENDED

            // Map raw lane directions to user-friendly UI directions
            val directions = lane.directions.fold(LinkedHashSet<LaneDirectionType>()) { acc, dir ->
                if (dir == LaneDirection.STRAIGHT) acc.add(LaneDirectionType.STRAIGHT)
                // Collected into a set, so repeated directions appear once. A direction not listed
                // here is dropped.
                if (dir == LaneDirection.SLIGHT_LEFT) acc.add(LaneDirectionType.SLIGHTLY_LEFT)
                if (dir == LaneDirection.QUITE_LEFT) acc.add(LaneDirectionType.QUITE_LEFT)
                if (dir == LaneDirection.HARD_LEFT) acc.add(LaneDirectionType.HARD_LEFT)
                if (dir == LaneDirection.U_TURN_LEFT) acc.add(LaneDirectionType.U_TURN_LEFT)
                if (dir == LaneDirection.SLIGHT_RIGHT) acc.add(LaneDirectionType.SLIGHTLY_RIGHT)
                if (dir == LaneDirection.QUITE_RIGHT) acc.add(LaneDirectionType.QUITE_RIGHT)
                if (dir == LaneDirection.HARD_RIGHT) acc.add(LaneDirectionType.HARD_RIGHT)
                if (dir == LaneDirection.U_TURN_RIGHT) acc.add(LaneDirectionType.U_TURN_RIGHT)
                acc
            }

            // The same maneuver direction is attached to every lane, and only for next-maneuver
            // assistance. LEFT_TURN and RIGHT_TURN map to the QUITE_ variants. Unlisted actions or
            // a null action give null.
            val maneuverAction: LaneDirectionType? = if (isNextManeuverAssistance) {
                when (nextManeuverDirection) {
                    ManeuverAction.LEFT_U_TURN -> LaneDirectionType.U_TURN_LEFT
                    ManeuverAction.CONTINUE_ON -> LaneDirectionType.STRAIGHT
                    ManeuverAction.SHARP_LEFT_TURN -> LaneDirectionType.HARD_LEFT
                    ManeuverAction.LEFT_TURN -> LaneDirectionType.QUITE_LEFT
                    ManeuverAction.SLIGHT_LEFT_TURN -> LaneDirectionType.SLIGHTLY_LEFT
                    ManeuverAction.SLIGHT_RIGHT_TURN -> LaneDirectionType.SLIGHTLY_RIGHT
                    ManeuverAction.RIGHT_TURN -> LaneDirectionType.QUITE_RIGHT
                    ManeuverAction.SHARP_RIGHT_TURN -> LaneDirectionType.HARD_RIGHT
                    ManeuverAction.RIGHT_U_TURN -> LaneDirectionType.U_TURN_RIGHT
                    else -> null
                }
            } else {
                null
            }

            // One LaneInfo per input lane, in input order, so the logged index matches the source
            // lane.
            LaneInfo(activeLane, directions, maneuverAction).also {
                timber.log.Timber.i("LANES: [$index] $it")
            }
        })
    }

    companion object {
        /**
         * Logs the recommendation status of a list of lane recommendations.
         * Useful for debugging to inspect how each lane is rated for the current maneuver.
         *
         * @param laneRecommendations List of [Lane] objects received from the HERE SDK
         */
        fun logLaneRecommendations(laneRecommendations: List<Lane>) {
            // A lane whose state matches none of the three checks is not logged.
            laneRecommendations.forEachIndexed { index, currentLane ->

                if (currentLane.recommendationState == LaneRecommendationState.RECOMMENDED) {
                    timber.log.Timber.i("LANES: Lane $index leads to next maneuver, but not to the next next maneuver.")
                }

                if (currentLane.recommendationState == LaneRecommendationState.HIGHLY_RECOMMENDED) {
                    timber.log.Timber.i("LANES: Lane $index leads to next maneuver and eventually to the next next maneuver.")
                }

                if (currentLane.recommendationState == LaneRecommendationState.NOT_RECOMMENDED) {
                    timber.log.Timber.i("LANES: Do not take lane $index to follow the route.")
                }
            }
        }
    }
}
