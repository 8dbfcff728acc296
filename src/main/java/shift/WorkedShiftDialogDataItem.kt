package shift

import java.time.OffsetDateTime

/**
 * One row of the review: the current shift, an earlier shift of the day, or a break. [id] is the
 * shift's or the break's id. A row without an end is still running.
 */
data class WorkedShiftDialogDataItem(
    val id: Long,
    val startLocal: OffsetDateTime,
    val endLocal: OffsetDateTime?,
    val editable: Boolean,
    val errorString: String? = null,
)
