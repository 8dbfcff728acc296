/*
 * Opens a time picker preset to the day's start hour and minute. StartTimeHandler then applies the
 * chosen time to the pending day at the same index.
 */
package app.timeoff

import androidx.fragment.app.FragmentManager
import app.api2.showTimePicker
import app.support3.TimeFormatter

class StartTimePickerAction(
    private val fragmentManager: FragmentManager?,
    private val day: TimeOffRequestDay,
    private val viewModel: TimeOffViewModel,
    private val index: Int
  ) : () -> Unit {
      override operator fun invoke() {
        // When there is no fragment manager, the action does nothing.
        fragmentManager?.let { fm ->
          fm.showTimePicker(day.startHour, day.startMinute, null, TimeFormatter.use24Hour, StartTimeHandler(viewModel, index)::invoke)
        }
      }
  }
