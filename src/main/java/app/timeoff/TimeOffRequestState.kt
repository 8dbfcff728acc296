/*
 * Screen state for a time-off request: a submitting flag and two optional notes.
 */
package app.timeoff

data class TimeOffRequestState(
        val submittingRequest: Boolean = false,
        val notes: String? = null,
        val managerNotes: String? = null,
)
