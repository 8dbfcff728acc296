/*
 * Runs onOpen, opens the messages screen through navigateToMessages and then runs onClose.
 */
package app.drawer

import app.messages.navigateToMessages
import androidx.navigation.NavController

class MessagesMenuAction(
    val onOpen: () -> Unit,
    val preferences: NavController,
    val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOpen()
        navigateToMessages(preferences)
        onClose()
    }
}
