/*
 * Suspending helper that asks the given focus requester for focus.
 */
package app.pod.dialog

import androidx.compose.ui.focus.FocusRequester

internal suspend fun RequestFocusCoroutine(
    textFieldFocusRequester: FocusRequester
) {
    textFieldFocusRequester.requestFocus()
}
