/*
 * Wraps hideKeyboard as a no-argument callback, passing the captured enabled flag, context and
 * onDone each time it is invoked.
 */
package app.login

import android.content.Context
import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardController

internal class SubmitAction(
    private val enabled: Boolean,
    private val state: KeyboardController,
    private val context: Context,
    private val onDone: () -> Unit
) : ()-> Unit {
    override fun invoke() {
        hideKeyboard(enabled, context, onDone)
    }
}
