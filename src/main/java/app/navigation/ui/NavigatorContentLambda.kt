/*
 * Holds the arguments of a NavigationCard call and replays that call when invoked with a Composer,
 * so the card can be composed again with the same values.
 */
package app.navigation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

class NavigatorContentLambda(
    val isEnabled: Boolean,
    val duration: Long,
    val navState: CenterCameraAction,
    val isTransparent: Boolean,
    val elevation: Float,
    val innerPadding: PaddingValues,
    val isExpanded: Boolean,
    val changedFlags: Int,
    ) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Sets the lowest bit on the captured flags and keeps the others, so 0b0110 becomes
        // 0b0111.
        val currentChangedInt = changedFlags or 0b1
        // Recomputes the changed flags for the restarted composable
        val changed = Id.H_2.t(currentChangedInt)
        // Forwards every captured value, renaming duration to timeMs and elevation to
        // overlayElevation.
        NavigationCard(
            isEnabled = isEnabled,
            timeMs = duration,
            cameraAction = navState,
            isTransparent = isTransparent,
            overlayElevation = elevation,
            innerPadding = innerPadding,
            composer = composer,
            isExpanded = isExpanded,
            changed = changed
        )
    }
}
