package app.drawer

import androidx.navigation.NavController
import app.navigation.NavOptionsLambda

/**
 * Handles what happens when the "Documents" menu item is clicked.
 */
class DocumentsCloseAction(
    private val onOpen: () -> Unit,
    private val preferences: NavController,
    private val onClose: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        // The order is fixed: onOpen, then navigation to documents, then onClose.
        onOpen()
        preferences.navigate("documents", NavOptionsLambda(2))
        onClose()
    }
}
