/*
 * Handles editor actions from a text field, calling hideKeyboard with the enabled flag, context
 * and onDone on a Done action or an Enter key release.
 */
package app.login

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardController

internal class KeyEventHandler(
    private val enabled: Boolean,
    private val state: KeyboardController,
    private val context: Context,
    private val onDone: () -> Unit
) : (View, Int, KeyEvent?) -> Boolean {
    override fun invoke(
        view: View,
        actionId: Int,
        event: KeyEvent?): Boolean
    {
        // && binds tighter than ||, so the Enter-release checks apply only to IME_NULL; a Done
        // action fires even with a null event.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_NULL &&
            event != null &&
            event.keyCode == KeyEvent.KEYCODE_ENTER &&
            event.action == KeyEvent.ACTION_UP
        )
            hideKeyboard(enabled, context, onDone)

        // Consumes every action, including ones that trigger nothing.
        return true
    }
}
