/*
 * Picks snackbar colors from the given feedback and places a swipeable snackbar host at the bottom
 * center of a full-width box. An error feedback gets the app theme's error colors. Any other
 * feedback, including null, gets surface colors.
 */
package ui.snackbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talsatro.ui.BaseViewModel.UserFeedback
import app.ui.compose2.LocalAppTheme

@Composable
fun SnackbarHostWithStyle(
    outerModifier: Modifier = Modifier,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
    style: UserFeedback?,
) {
    // outerModifier sizes and positions this box. modifier is passed on to the swipeable host.
    Box(
        modifier = outerModifier.fillMaxWidth(1f),
        contentAlignment = Alignment.BottomCenter,
    ) {
            val theme = LocalAppTheme.current
            // The pair is used reversed below: errors show onError text on the error color, and
            // others show onSurface text on the surface color.
            val (bgColor, textColor) =
                if (style?.error == true) {
                    theme.value.onError to theme.value.error
                } else {
                    theme.value.onSurface to MaterialTheme.colors.surface
                }
            SwipeableSnackbarHost(
                modifier = modifier,
                hostState = snackbarHostState,
                style = SnackbarStyle(bgColor = textColor, textColor = bgColor),
            )
    }
}
