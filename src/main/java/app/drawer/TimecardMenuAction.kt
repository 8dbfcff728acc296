/*
 * Runs onOpen, navigates to "timecard" with TimecardLambda(0) as the options builder and then runs
 * onClose.
 */
package app.drawer

import androidx.navigation.NavController
import timecard.TimecardLambda

class TimecardMenuAction(
    val onOpen: () -> Unit,
    val preferences: NavController,
    val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOpen()
        preferences.navigate("timecard", TimecardLambda(0))
        onClose()
    }
}
