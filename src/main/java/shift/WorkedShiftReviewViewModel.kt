package shift

import analytics.CompositeAnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.manager.WorkedShiftManager
import app.repo.WorkedShiftBreaksRepo
import app.repo.WorkedShiftsRepo
import app.support3.TimeFormatter
import app.time.formatDuration
import app.resources.R
import com.talsatro.base.api.models.workedshifts.WorkedShift
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreak
import com.talsatro.ui.BaseViewModel
import java.time.Duration
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The driver's review of the current worked shift: its start and end and its breaks. Edits stay
 * here until [submit] sends them through the time card; then [events] tells the screen to close.
 */
class WorkedShiftReviewViewModel(
    private val workedShiftsRepo: WorkedShiftsRepo,
    private val breaksRepo: WorkedShiftBreaksRepo,
    private val workedShiftManager: WorkedShiftManager,
) : BaseViewModel() {

    /** How a break differs from the stored one. A break whose state is null is to be deleted. */
    enum class EditState { UNCHANGED, NEW, UPDATED }

    data class EditedBreak(val shiftBreak: WorkedShiftBreak, val state: EditState?, val errorString: String?)

    val analytics: CompositeAnalyticsTracker get() = messageBus

    /** The shift under review, as edited. */
    lateinit var workedShift: WorkedShift

    /** The shift's breaks by id; breaks added here get negative ids until they are created. */
    val breaks = mutableMapOf<Long, EditedBreak>()

    private var previousShifts: List<WorkedShift> = emptyList()
    private var showPreviousShifts = false
    private var nextNewBreakId = -1L
    private var shiftError: Int? = null
    /** The backend's refusal of the last End shift, shown as the shift's error until the shift changes. */
    private var refusal: String? = null

    val dialogData: MutableState<WorkedShiftDialogData> = mutableStateOf(WorkedShiftDialogData(null))

    /** Emits once the review is submitted. */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch {
            val shifts = workedShiftsRepo.dao().getWorkedShifts()
            val shift = workedShiftsRepo.dao().getCurrentWorkedShift()
                ?: workedShiftsRepo.findLastOpenWorkedShift()
                ?: return@launch
            workedShift = shift
            val day = shift.start.toLocalDate()
            previousShifts = shifts.filter { it.id != shift.id && it.end != null && it.start.toLocalDate() == day }
            breaksRepo.loadLocal().filter { it.workedShiftId == shift.id }.forEach {
                breaks[it.id] = EditedBreak(it, EditState.UNCHANGED, null)
            }
            refresh()
        }
    }

    fun currentShift(): WorkedShift = workedShift

    fun showPreviousWorkedShifts(show: Boolean) {
        showPreviousShifts = show
        refresh()
    }

    /** Adds a 30 minute break at the start of the shift, to be moved by the driver. */
    fun addBreak() {
        val start = workedShift.start
        val newBreak = WorkedShiftBreak(nextNewBreakId--, workedShift.id, start, start.plusMinutes(30))
        breaks[newBreak.id] = EditedBreak(newBreak, EditState.NEW, null)
        refresh()
    }

    fun setBreakDuration(breakId: Long, minutes: Long) {
        val edit = breaks[breakId] ?: return
        val state = if (edit.state == EditState.NEW) EditState.NEW else EditState.UPDATED
        val shiftBreak = edit.shiftBreak.copy(end = edit.shiftBreak.start.plusMinutes(minutes))
        breaks[breakId] = EditedBreak(shiftBreak, state, null)
        refresh()
    }

    fun setShiftStart(hour: Int, minute: Int) {
        workedShift = workedShift.copy(start = workedShift.start.withHour(hour).withMinute(minute).withSecond(0).withNano(0))
        onShiftChanged()
    }

    /** Keeps the end's date (or today's for an open shift) and takes the picked time. */
    fun setShiftEnd(hour: Int, minute: Int) {
        val end = workedShift.end ?: OffsetDateTime.now()
        workedShift = workedShift.copy(end = end.withHour(hour).withMinute(minute).withSecond(0).withNano(0))
        onShiftChanged()
    }

    /** Flags a shift that ends before it starts; the error shows once the views update. */
    fun onShiftChanged() {
        val end = workedShift.end
        refusal = null
        shiftError = if (end != null && end.isBefore(workedShift.start)) R.string.worked_shift_review_end_before_start else null
    }

    /** Rebuilds what the screen shows from the shift and the edited breaks. */
    fun refresh() {
        val shift = workedShift
        val shown = breaks.values.filter { it.state != null }.sortedBy { it.shiftBreak.start }
        val breakTotal = shown.fold(Duration.ZERO) { sum, it -> sum + Duration.between(it.shiftBreak.start, it.shiftBreak.end) }
        val previousTotal = previousShifts.fold(Duration.ZERO) { sum, it -> sum + Duration.between(it.start, it.end) }
        val end = shift.end
        val today = LocalDate.now()
        dialogData.value = WorkedShiftDialogData(
            shiftItem = WorkedShiftDialogDataItem(shift.id, shift.start, end, true),
            dateText = TimeFormatter.formatDate(shift.start).orEmpty(),
            breakItems = shown.map {
                WorkedShiftDialogDataItem(it.shiftBreak.id, it.shiftBreak.start, it.shiftBreak.end, true, it.errorString)
            },
            breakTotalText = if (shown.isEmpty()) null else breakTotal.formatDuration(),
            previousShiftsItems = previousShifts.map { WorkedShiftDialogDataItem(it.id, it.start, it.end, false) },
            previousBreakTotalText = previousTotal.formatDuration(),
            showPreviousWorkedShifts = showPreviousShifts,
            editable = shift.start.toLocalDate().isBefore(today) || (end != null && end.toLocalDate() != shift.start.toLocalDate()),
            isPastOrToday = !shift.start.toLocalDate().isAfter(today),
            canEditPastShift = shift.start.toLocalDate().isBefore(today),
            errorString = refusal,
            errorStringRes = shiftError,
        )
    }

    /**
     * Sends a changed start of the open shift as the driver's update and the break edits, then ends
     * the shift at the reviewed start and end. [events] emits when everything went through; a failed
     * call leaves the screen open, and a refused end shows as the shift's error. A shift that ends
     * before it starts is not sent: its error already shows.
     */
    suspend fun submit() {
        analytics.logEvent("worked_shifts_submit")
        if (shiftError != null) return
        val shift = workedShift
        val open = workedShiftsRepo.findLastOpenWorkedShift()
        if (open?.id == shift.id && !open.start.isEqual(shift.start) && !workedShiftManager.updateShift(shift.start).isSuccessful) return
        for ((id, edit) in breaks.toList()) {
            val response = when (edit.state) {
                EditState.NEW -> workedShiftManager.createBreak(edit.shiftBreak)
                EditState.UPDATED -> workedShiftManager.updateBreak(edit.shiftBreak)
                EditState.UNCHANGED -> continue
                null -> workedShiftManager.deleteBreak(id)
            }
            if (!response.isSuccessful) return
            if (edit.state == null) breaks.remove(id) else breaks[id] = edit.copy(state = EditState.UNCHANGED)
        }
        val response = workedShiftManager.syncWorkedShifts(shift.id, shift.start, shift.end ?: OffsetDateTime.now(), true)
        if (response.isSuccessful) events.emit(Unit) else {
            refusal = getStringRes(R.string.general_error_message)
            refresh()
        }
    }
}
