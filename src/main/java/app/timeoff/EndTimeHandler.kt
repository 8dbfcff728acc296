package app.timeoff

class EndTimeHandler(
    private val viewModel: TimeOffViewModel,
    private val index: Int
  ) : (Int, Int) -> Unit {
      override operator fun invoke(hour: Int, minute: Int) {
        val day = viewModel.pendingDays[index]
        // The end is built on the start's date, so both always share one day.
        val newEnd = day.start.withHour(hour).withMinute(minute)
        // An end before the start is rejected: the previous end stays and an error is shown.
        viewModel.pendingDays[index] = day.copy(
          endTime = if (day.startTime != null && newEnd.isBefore(day.startTime)) {
            day.endTime
          } else {
            newEnd
          },
          errorRes = if (day.startTime != null && newEnd.isBefore(day.startTime)) {
            R.string.invalid_end_time
          } else {
            // An accepted end clears any earlier error. With no startTime every end is accepted.
            null
          }
        )
      }
  }
