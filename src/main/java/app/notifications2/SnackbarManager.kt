package app.notifications2

import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide snackbar messages; the main screen shows them one at a time while it is resumed.
 */
class SnackbarManager {

    data class Message(val text: String, val duration: SnackbarDuration = SnackbarDuration.Short)

    /** Posting never suspends; the oldest waiting message is dropped past 8. */
    val messages = MutableSharedFlow<Message>(0, 8, BufferOverflow.DROP_OLDEST)
}
