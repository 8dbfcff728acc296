package app.mydrive

import androidx.compose.runtime.Composable

/**
 * Holds a search-field dialog's text, optional count and callbacks, and shows them when invoked.
 */
class StopDialogAction(
    private val text: String,
    private val count: Int?,
    private val onClick: () -> Unit,
    private val onValueChange: (String) -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit,
    // Change flags of the calling composition; the content is always recomposed with its own flags.
    @Suppress("UNUSED_PARAMETER") changed: Int
) {
    @Composable
    operator fun invoke() {
        // Passes every argument through unchanged; a null count goes through as null.
        showSearchField(text, count, onClick, onValueChange, onConfirm, onCancel, onDismiss)
    }
}
