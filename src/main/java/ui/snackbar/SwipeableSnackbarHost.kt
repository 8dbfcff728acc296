/*
 * Shows the host's current snackbar and lets the user swipe it sideways to dismiss it; nothing is
 * composed while no snackbar is showing. The measured host width sets three swipe anchors. The
 * swipe offset moves the snackbar horizontally. Settling on any anchor other than the center
 * dismisses the message, and each new message resets the swipe to the center.
 */
package ui.snackbar

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import timber.log.Timber
import app.ui.compose2.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableSnackbarHost(
    modifier: Modifier,
    hostState: SnackbarHostState,
    style: SnackbarStyle,
) {
    val currentSnackbarData = hostState.currentSnackbarData
    if (currentSnackbarData != null) {
        // Written by onSizeChanged on the host, so it stays zero until the first layout pass.
        var size by remember { mutableStateOf(Size.Zero) }
        val state = rememberSwipeableState(initialValue = SnackbarSwipeValue.Initial)

        // Fall back to 1 so the anchors stay distinct before the host has been measured
        val width: Float = remember(size) { if (size.width == 0f) 1f else size.width }

        // Keyed on the snackbar data, so a new message starts centered instead of keeping the
        // previous swipe position. The snap also sets the value back to Initial, which leaves the
        // dismiss effect below idle.
        LaunchedEffect(currentSnackbarData) { state.snapTo(SnackbarSwipeValue.Initial) }
        LaunchedEffect(state.currentValue) {
            // Dismiss the snackbar once it has left its initial position
            if (state.currentValue != SnackbarSwipeValue.Initial) currentSnackbarData.dismiss()
        }

        // Modifier.offset takes Dp, so the pixel offset from the swipe state is converted with the
        // current density.
        val swipeOffset = with(LocalDensity.current) { state.offset.value.toDp() }

        // Example: a host 400 px wide gets anchors at -400, 0 and 400. With the 0.5 fractional
        // threshold, releasing past 200 px either way settles on Left or Right.
        val anchors = mapOf(
            -width to SnackbarSwipeValue.Left,
            0f to SnackbarSwipeValue.Initial,
            width to SnackbarSwipeValue.Right,
        )

        // The gesture is read on the whole host, while the offset moves only the inner snackbar.
        SnackbarHost(
            hostState = hostState,
            modifier = modifier
                .onSizeChanged { size = it.toSize() }
                .swipeable(
                    state = state,
                    anchors = anchors,
                    thresholds = { _, _ -> FractionalThreshold(0.5f) },
                    orientation = Orientation.Horizontal,
                ),
        ) { snackbarData ->
            Timber.i("Showing snackbar with message: ${snackbarData.message}")
            // Colors come from the style; a null background falls back to dark gray and null text
            // to white.
            AppTheme(false) {
                Snackbar(
                    modifier = Modifier.offset(x = swipeOffset).padding(12.dp),
                    backgroundColor = style.bgColor ?: Color.DarkGray,
                ) {
                    Text(
                        text = snackbarData.message,
                        color = style.textColor ?: Color.White,
                        style = MaterialTheme.typography.h6,
                    )
                }
            }
        }
    }
}
