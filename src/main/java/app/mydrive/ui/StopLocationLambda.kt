/*
 * Composable wrapper that chooses content by kind. Kind 0 draws a stop marker and its labels
 * through drawStop; any other kind shows BottomSheetMapScreen for a DrawerViewModel.
 */
package app.mydrive.ui

import androidx.compose.runtime.Composable
import app.resources.DrawerViewModel
import mapscreen.BottomSheetMapScreen
import app.map.marker.StopLocation

class StopLocationLambda(
    private val kind: Int,
    private val source: Any,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> drawStop(
                source as StopLocation
            )
            else -> BottomSheetMapScreen(
                source as DrawerViewModel
            )
        }
    }
}
