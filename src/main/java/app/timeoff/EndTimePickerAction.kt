/*
 * Opens a time picker preset to the day's end hour and minute. The chosen time goes to
 * EndTimeHandler, which updates the pending day at the same index.
 */
package app.timeoff

import androidx.fragment.app.FragmentManager
import app.api2.showTimePicker
import app.support3.TimeFormatter

class EndTimePickerAction(
    private val fragmentManager: FragmentManager?,
    private val day: TimeOffRequestDay,
    private val viewModel: TimeOffViewModel,
    private val index: Int
  ) : () -> Unit {
    override operator fun invoke() {
        // When there is no fragment manager, nothing is shown.
        fragmentManager?.let { fm ->
            fm.showTimePicker(
                day.endHour,
                day.endMinute,
                null,
                TimeFormatter.use24Hour,
                EndTimeHandler(viewModel, index)::invoke
            )
        }
    }
  }
