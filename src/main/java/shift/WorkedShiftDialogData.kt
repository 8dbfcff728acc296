package shift

/**
 * What the worked shift review shows: the current shift, the shifts already submitted that day,
 * and the breaks as edited so far.
 */
data class WorkedShiftDialogData(
    val shiftItem: WorkedShiftDialogDataItem?,
    val dateText: String = "",
    val breakItems: List<WorkedShiftDialogDataItem> = emptyList(),
    val breakTotalText: String? = null,
    val previousShiftsItems: List<WorkedShiftDialogDataItem> = emptyList(),
    val previousBreakTotalText: String = "",
    val showPreviousWorkedShifts: Boolean = false,
    /** The shift spans or lies on an earlier day, so rows show their dates. */
    val editable: Boolean = false,
    val isPastOrToday: Boolean = true,
    /** The shift started before today, so its end date may be picked too. */
    val canEditPastShift: Boolean = false,
    val errorString: String? = null,
    val errorStringRes: Int? = null,
) {
    class BreaksData(val items: List<WorkedShiftDialogDataItem>, val totalText: String?)

    val breaksData: BreaksData get() = BreaksData(breakItems, breakTotalText)
    val submittedCount: Int get() = previousShiftsItems.size
    val submitted: Boolean get() = previousShiftsItems.isNotEmpty()
    val showDates: Boolean get() = editable
    val saveEnabled: Boolean get() = errorString == null && errorStringRes == null

    /** The earlier shifts while they are shown, then the current shift. */
    fun visiblePreviousShifts(): List<WorkedShiftDialogDataItem> =
        (if (showPreviousWorkedShifts) previousShiftsItems else emptyList()) + listOfNotNull(shiftItem)
}
