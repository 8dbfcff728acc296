/*
 * Logs the create event on the view model's message bus, then emits a launch event for the request
 * form on its event flow.
 */
package app.admin

import app.events.LaunchActivityEvent
import app.resources.LaunchScreenInfo
import app.timeoff.TimeOffRequestsViewModel
import com.talsatro.android.ui.schedule.timeoffrequest.TimeOffRequestActivity

/** The time-off list's create button (SupportActionRef's time-off branch): opens the request form. */
internal class CreateTimeOffRequestAction(private val viewModel: TimeOffRequestsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.run {
                messageBus.logEvent("time_off_requests_create")
                // tryEmit does not suspend, so this can run from a plain click callback outside a
                // coroutine.
                eventFlow.tryEmit(
                    LaunchActivityEvent(
                        LaunchScreenInfo(TimeOffRequestActivity::class),
                    ),
                )
        }
    }
}
