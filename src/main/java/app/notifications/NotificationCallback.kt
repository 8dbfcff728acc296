package app.notifications

import C0.f1_2
import com.talsatro.android.ui.pod.PodFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.notifications2.ShiftSummary
import tasks.TaskSheet

/**
 * The mode picks the action. Modes 0 to 2 return Unit; the last mode returns a Boolean for whether
 * packageId is among the fragment's package ids.
 */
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
                val sheetState = second as f1_2
                coroutineScope.launch(block = TaskSheet.RequiredTaskWaiter(sheetState, null))
                return Unit
            }
            2 -> {
                val navController: f3.x_2 = second as f3.L_2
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
