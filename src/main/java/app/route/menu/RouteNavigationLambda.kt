package app.route.menu

import androidx.compose.runtime.MutableState
import app.admin.SwitchLambda
import app.pod.dialog.PodListContent
import com.talsatro.ui.route.AbsRouteActivity
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import r0.H_2
import route.Function1NavigateTo
import V0.t_2
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlin.reflect.KClass

/**
 * One class serves several callbacks. The id picks the branch, and the receiver and destination
 * types depend on it; a mismatched value throws ClassCastException.
 */
internal class RouteNavigationLambda(
    private val receiver: Any?,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(destination: Any?) {
        when (id) {
            0 -> Function1NavigateTo(receiver as AbsRouteActivity).invoke(destination as KClass<*>?)

            1 -> {
                destination as String
                @Suppress("UNCHECKED_CAST")
                (receiver as MutableState<String>).value = destination
            }

            2 -> {
                val millis = destination as Long
                val activity = receiver as WorkedShiftReviewActivity
                val viewModel = activity.viewModel
                // Only year, month and day are used from this UTC date; the time of day comes from
                // the existing end.
                val time = OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC)
                // Keep the time of the current end, falling back to now.
                val end = viewModel.workedShift.end ?: OffsetDateTime.now()
                // The new end is the picked day combined with the old end's hour, minute, second,
                // nanosecond and offset.
                viewModel.workedShift = viewModel.workedShift.copy(
                    end = OffsetDateTime.of(
                        time.year, time.monthValue, time.dayOfMonth,
                        end.hour, end.minute, end.second, end.nano, end.offset
                    )
                )
                // This is called after the assignment, so it sees the new end.
                viewModel.onShiftChanged()
                activity.updateViews()
            }

            else -> {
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
