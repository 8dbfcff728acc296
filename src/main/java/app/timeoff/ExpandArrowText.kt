package app.timeoff

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ExpandArrowText(
    private val expandedState: Float
) {
    @Composable
    operator fun invoke() {
        var imageVector = E0.y_2.a()
        // The icon modifier is built from the expandedState Float.
        var modifier = N6.h_2.q(
            Modifier,
            expandedState
        )
        // Accessibility services announce the icon as "Expandable Arrow".
        Icon(
            imageVector,
            "Expandable Arrow",
            modifier
        )
    }
}
