/*
 * Applies a stop action chosen by a resource id: one id switches the stop to delivered, another to
 * attempted, and any other id reopens it; the map argument is ignored.
 */
package app.messages

import app.mydrive.MyDriveViewModel
import com.talsatro.base.api.models.Stop

class ActionFunction(val owner: MyDriveViewModel, val item: Stop) : Function2<Int, Map<*, *>, Unit> {

    override fun invoke(p0: Int, p1: Map<*, *>) {
        val id = p0
        val stop = item
        val type = when (id) {
            2131886143 -> MyDriveViewModel.StopAction.SwitchToDelivered
            2131886141 -> MyDriveViewModel.StopAction.SwitchToAttempted
            else -> MyDriveViewModel.StopAction.MarkAsReopened
        }
        owner.applyAction(stop, type)
    }
}
