/*
 * Draws a down-pointing arrow icon rotated by the stored angle in degrees; for example, 0 points
 * it down and 180 points it up.
 */
package app.timeoff

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

internal class ExpandArrowText(
    private val expandedState: Float
) {
    @Composable
    operator fun invoke() {
        var imageVector = Icons.Filled.KeyboardArrowDown
        var modifier = Modifier.rotate(
            expandedState
        )
        // The string is the content description that accessibility services read out.
        Icon(
            imageVector,
            "Expandable Arrow",
            modifier
        )
    }
}
