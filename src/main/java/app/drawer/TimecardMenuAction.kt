package app.drawer

import androidx.navigation.NavController
import app.support.navigateTo
import timecard.TimecardLambda

class TimecardMenuAction(
    val onOpen: () -> Unit,
    val preferences: NavController,
    val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // onOpen runs before navigating and onClose runs after.
        onOpen()
        preferences.navigateTo("timecard", TimecardLambda(0))
        onClose()
    }
}
