package pickercallbacks

/** The picker callback for a break's new start time. */
typealias WorkedShiftReviewCallbackAdapter = managermap.BreakStartTimePicked
