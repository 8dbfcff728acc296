/*
 * Acts as one (Any?) -> Unit callback, where id decides how invoke reads its argument and
 * receiver. Ids 0 to 2 navigate, write a MutableState or report a shift end value. Any other id
 * builds a pod list.
 */
package app.route.menu

import androidx.compose.runtime.MutableState
import app.admin.SwitchLambda
import app.pod.dialog.PodListContent
import com.talsatro.ui.route.AbsRouteActivity
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import r0.H_2
import route.Function1NavigateTo
import V0.t_2
import kotlin.reflect.KClass

internal class RouteNavigationLambda(
    private val receiver: Any?,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(destination: Any?) {
        when (id) {
            0 -> Function1NavigateTo(receiver as AbsRouteActivity).invoke(destination as KClass<*>?)

            // With id 1, destination must be a String, or the cast throws.
            1 -> {
                destination as String
                @Suppress("UNCHECKED_CAST")
                (receiver as MutableState<String>).value = destination
            }

            2 -> {
                ShiftEndDatePicked(receiver as WorkedShiftReviewActivity).invoke(destination as Long)
            }

            else -> {
                // The list has receiver.size() items. Its item, index and content lambdas all use
                // the same receiver.
                destination as H_2
                val selector = SwitchLambda(2)
                receiver as t_2

                destination.c(
                    receiver.size(),
                    PodListContent.PodListItemLambda(selector, receiver),
                    PodListContent.PodListIndexLambda(PodListContent.PodNullSelector, receiver),
                    S0.b_2(-632812321, true, PodListContent.PodItemsContent(receiver))
                )
            }
        }
    }
}
