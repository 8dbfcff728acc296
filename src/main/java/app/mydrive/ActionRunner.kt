/*
 * Picks one of four composables by an integer tag and casts the held target to that composable's
 * argument type; every tag other than 0, 1 and 2 falls to the last branch.
 */
package app.mydrive

import androidx.compose.runtime.Composable
import app.ui.compose2.StopDisplay

/**
 * Shows the composable that matches [typeTag] for the held target.
 */
class ActionRunner(private val typeTag: Int, private val backingTarget: Any) {
    @Composable
    operator fun invoke() {
        // A target whose type does not match its tag fails the cast when composed.
        when (typeTag) {
            0 -> showStopInfo(backingTarget as StopDisplay)
            1 -> FeaturesContent(backingTarget as de.r0_2)
            2 -> ChecklistItemRow(backingTarget as ChecklistZeroState)
            else -> NavHostScreen(backingTarget as f3.L_2)
        }
    }
}
