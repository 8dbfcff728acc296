package app.navigation

import app.location.here.SpeedLimits
import com.here.sdk.navigation.SpeedLimit
import com.here.sdk.navigation.SpeedLimitListener

/**
 * Handles speed limit updates during turn-by-turn navigation.
 * Adjusts UI and controller speed limit state accordingly.
 */
internal class SpeedLimitHandler(
    private val controller: NavigationController,
    private val viewModel: TurnByTurnNavigationManager
) : SpeedLimitListener {

    override fun onSpeedLimitUpdated(speedLimit: SpeedLimit) {
        val controller = this.controller
        val viewModel = this.viewModel

        // Convert speed from meters per second to miles per hour and round to nearest 5 mph
        val rawSpeed = SpeedLimits.extractSpeedLimit(speedLimit) ?: 0.0
        // 2.23694 converts m/s to mph. A missing limit becomes 0.
        val speedInMph = rawSpeed * 2.23694
        // Rounds to the nearest multiple of 5, with a remainder of 2.5 rounding up. Example: 13.4
        // m/s gives 29.98 mph and then 30, and 27.4 mph gives 25.
        val roundedSpeed = (if (speedInMph % 5 < 2.5) {
            speedInMph - (speedInMph % 5)
        } else {
            speedInMph + (5 - (speedInMph % 5))
        }).toInt()
        controller.currentSpeedLimit = roundedSpeed

        viewModel.uiState.value = viewModel.currentUiState().copy(
            speedLimit = roundedSpeed,
        )
    }
}
