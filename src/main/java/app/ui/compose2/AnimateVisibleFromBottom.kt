/*
 * Wraps AnimatedVisibility with a fixed bottom-edge enter and exit, for callers that may have no
 * modifier.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shows [content] while [visible], sliding it in from the bottom edge and back out. */
@Composable
fun AnimateVisibleFromBottom(
    visible: Boolean,
    modifier: Modifier?,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Each slide lambda returns the content's full height, so the content moves from just below
    // its own bounds while fading; a null modifier becomes the empty Modifier.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier ?: Modifier,
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut(),
        content = content
    )
}
