package app.drawer

import app.Preferences
import app.support.navigateTo
import timecard.TimecardLambda

class TimecardMenuAction(
    val onOpen: () -> Unit,
    val preferences: Preferences,
    val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // onOpen runs before navigating and onClose runs after.
        onOpen()
        preferences.navigateTo("timecard", TimecardLambda(0))
        onClose()
    }
}
