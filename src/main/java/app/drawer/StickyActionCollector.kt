/*
 * Shows one snackbar with the message's text and duration and no action label, suspending until it
 * is dismissed.
 */
package app.drawer

import androidx.compose.material.SnackbarHostState
import app.notifications2.SnackbarManager

class StickyActionCollector(
    private val snackbarHostState: SnackbarHostState,
    private val presenter: SnackbarManager.Message
) {
    suspend fun run() {
        snackbarHostState.showSnackbar(presenter.text, null, presenter.duration)
    }
}
