package app.schedule

import app.timeoff.TimeOffRequestsViewModel
import com.talsatro.base.api.models.schedule.TimeOffRequest

/** A time-off request card's delete button: the view model asks to confirm, then cancels it. */
internal class DeletePressedFunction(
    private val viewModel: TimeOffRequestsViewModel
) : (TimeOffRequest) -> Unit {
    override fun invoke(timeOffRequest: TimeOffRequest) {
        viewModel.deletePressed(timeOffRequest, false)
    }
}
