/*
 * Replaces the pending day at a fixed index with a copy whose allDay flag matches the checkbox's
 * new value.
 */
package app.timeoff

class DayToggleHandler(
    private val viewModel: TimeOffViewModel,
    private val index: Int
  ) : (Boolean) -> Unit {
      override operator fun invoke(checked: Boolean) {
        viewModel.pendingDays[index] = viewModel.pendingDays[index].copy(allDay = checked)
      }
  }
