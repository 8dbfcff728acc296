/*
 * Click handler that returns Any. Modes 0 to 2 perform an action and return Unit: mode 0 reports a
 * ShiftSummary with a fixed id, mode 1 launches TaskSheet.RequiredTaskWaiter, mode 2 goes back.
 * Any other mode returns a Boolean for whether the fragment's package helper holds the package id.
 */
package app.notifications

import androidx.compose.material.DrawerState
import com.talsatro.android.ui.pod.PodFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.notifications2.ShiftSummary
import tasks.TaskSheet

class NotificationCallback(val mode: Int, val first: Any?, val second: Any?) : Function0<Any> {

    override operator fun invoke(): Any {
        when (mode) {
            0 -> {
                val ntf = second as ShiftSummary
                (first as Function2<Any?, Any?, Any?>).invoke(ntf, 2131886187)
                return Unit
            }
            1 -> {
                val coroutineScope = first as CoroutineScope
                val sheetState = second as DrawerState
                coroutineScope.launch(block = TaskSheet.RequiredTaskWaiter(sheetState, null))
                return Unit
            }
            2 -> {
                val navController: androidx.navigation.NavController = second as androidx.navigation.NavHostController
                // A non-null onBack replaces the navigation call completely; only when it is null
                // does navController.b() run.
                val onBack = first as Function0<*>?
                if (onBack != null) {
                    onBack.invoke()
                } else {
                    navController.b()
                }
                return Unit
            }
            else -> {
                val fragment = first as PodFragment
                val packageId = second as String
                return fragment.packageHelper.packageIds.contains(packageId)
            }
        }
    }
}
