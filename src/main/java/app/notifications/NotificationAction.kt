/*
 * Click handler for a notification chip. Mode 0 passes the MessageBatch and a fixed string
 * resource id to the stored handler; any other mode launches OverviewSheet.AdminLoadEffect with
 * the drawer state on the given scope.
 */
package app.notifications

import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.notifications2.MessageBatch
import overview.OverviewSheet

class NotificationAction(val mode: Int, val first: Any?, val second: Any?) : Function0<Unit> {

    override operator fun invoke() {
        when (mode) {
            0 -> {
                val ntf = second as MessageBatch
                (first as Function2<Any?, Any?, Any?>).invoke(ntf, 2131886162)
            }
            else -> {
                val coroutineScope = first as CoroutineScope
                val sheetState = second as DrawerState
                // launch returns at once, so invoke does not wait for the effect.
                coroutineScope.launch(block = OverviewSheet.AdminLoadEffect(sheetState, null))
            }
        }
    }
}
