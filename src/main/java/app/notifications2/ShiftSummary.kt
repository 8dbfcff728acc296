package app.notifications2

import app.ui.compose2.StopDisplay

class ShiftSummary(
    val shifts: ArrayList<StopDisplay>,
    val canClockOut: Boolean,
    val isOnBreak: Boolean) : TimestampedItem(2) {

    /** True if any stop has a deliver-by or deliver-from value. */
    val hasAttachments = shifts.any ({ it.deliverBy != null || it.deliverFrom != null })

    /**
     * True if any stop has seq 0. Like hasAttachments, it is false on an empty list.
     */
    val hasPending = shifts.any { it.seq == 0 }
}
