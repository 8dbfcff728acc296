package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * The second pane's width animates between 0 and 40% of the screen width; with screenWidthDp =
 * 1000 it opens to 400.dp.
 */
@Composable
fun AnimatedSplitPane(
    expanded: State<Boolean>,
    paneScope: PaddingValues,
    first: @Composable PaddingValues.() -> Unit,
    second: @Composable PaddingValues.() -> Unit
) {
    // Get the screen width in dp from the local configuration
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // The second pane is only shown on a wide layout while expanded
    val showSecond = isLargeScreen() && expanded.value
    // Animate the width between 0 and 40% of the screen width based on whether the second pane is shown
    val width by animateDpAsState(
        targetValue = if (showSecond) (screenWidthDp * 0.4f).dp else 0.dp,
        label = "animatedWidth"
    )

    Row(Modifier.fillMaxSize()) {
        // weight(1f) gives the first pane whatever width the second leaves, so it tracks the
        // animation.
        Box(Modifier.animateContentSize().weight(1f).fillMaxHeight()) {
            first(paneScope)
        }
        Box(Modifier
            .animateContentSize()
            .width(width)
            .fillMaxHeight()
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))
        {
            // Content is dropped as soon as showSecond turns false, so while collapsing the box
            // shrinks empty.
            if (showSecond) {
                second(paneScope)
            }
        }
    }
}
