/*
 * Wraps the tracking-id dialog body in a full-width Material Surface with 24dp elevation and
 * rounded corners, passing every piece of state and every callback through unchanged.
 */
package app.pod.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

internal class TrackingIdSurface(
    private val textState: MutableState<String?>,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val onDone: () -> Unit,
    private val onDismiss: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // RoundedCornerShape(15) means 15 percent of the shorter side, so a surface 300dp high and
        // 360dp wide gets 45dp corners. A new TrackingIdDialogBody is built on each composition of
        // the content. It keeps no state itself, so only the passed-in MutableState carries the
        // text.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(15),
            elevation = 24.dp,
            content = {
                TrackingIdDialogBody(
                    textState = textState,
                    focusRequester = focusRequester,
                    keyboardController = keyboardController,
                    onDone = onDone,
                    onDismiss = onDismiss,
                ).invoke()
            },
        )
    }
}
