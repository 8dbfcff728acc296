package app.timeoff

class StartTimeHandler(
    private val viewModel: TimeOffViewModel,
    private val index: Int
  ) : (Int, Int) -> Unit {
      override operator fun invoke(hour: Int, minute: Int) {
        val d = viewModel.pendingDays[index]
        // Only hour and minute are replaced, so the start keeps its date.
        val newStart = d.start.withHour(hour).withMinute(minute)
        // An end that would fall before the new start is moved to one hour after it.
        val newEnd = d.endTime?.let { if (it.isBefore(newStart)) newStart.plusHours(1) else it }
        // A null end stays null. errorRes is carried over unchanged.
        viewModel.pendingDays[index] = d.copy(startTime = newStart, endTime = newEnd)
      }
  }
