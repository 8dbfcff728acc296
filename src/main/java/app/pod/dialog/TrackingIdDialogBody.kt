/*
 * Lays out a tracking-id entry body with a title, a single-line text field bound to shared string
 * state, and Cancel and OK buttons. The caller owns the MutableState, FocusRequester and keyboard
 * controller, so the typed text and focus handling live outside this object, and invoke must run
 * inside composition. The field reads and writes textState directly. Both the IME Done action and
 * the OK button call onDone, which gives the caller the current text through textState.
 */
package app.pod.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.talsatro.android.R
import app.ui.compose2.ChipComponents.DialogButton

internal class TrackingIdDialogBody(
    private val textState: MutableState<String?>,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val onDone: () -> Unit,
    private val onDismiss: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Background comes before padding in the chain, so the 16dp inset is also filled with the
        // theme background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .padding(16.dp),
        ) {
            androidx.compose.material.Text(
                text = stringResource(id = R.string.dialog_tracking_id_title),
                modifier = Modifier.padding(top = 16.dp, bottom = 0.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1,
            )
            // The delegated read makes this composable observe textState, so any write, here or by
            // the caller, recomposes the field.
            val text by textState
            // A null state shows as an empty field, and the first keystroke replaces null with a
            // string.
            TextField(
                value = text ?: "",
                onValueChange = { value -> textState.value = value },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // The keyboard is raised only when focus is gained, so requesting
                            // focus through focusRequester also opens it. A null controller means
                            // nothing is called.
                            keyboardController?.show()
                        }
                    },
                label = TitleTextHolder.content,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onDone() }),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = MaterialTheme.colors.background,
                    focusedLabelColor = colorResource(id = R.color.colorAccent),
                ),
            )
            Row(
                modifier = Modifier.align(Alignment.End),
            ) {
                // Cancel only calls onDismiss and leaves textState as typed.
                DialogButton(
                    text = stringResource(id = R.string.common_cancel),
                    onClick = onDismiss,
                )
                // OK and the IME Done action share onDone, so both paths behave the same way.
                DialogButton(
                    text = stringResource(id = R.string.common_ok),
                    onClick = onDone,
                )
            }
        }
    }
}
