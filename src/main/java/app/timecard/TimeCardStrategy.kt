package app.timecard

import app.announcements.PaginatedResult
import app.announcements.PaginatedSuccess
import app.api.ApiResponse
import app.api.WrappedClientError
import app.api2.fromEpochMillis
import app.manager.DriverLogManager
import app.manager.TimeManager
import app.preferences.PreferencesStoreB
import app.repo.CustomerRepo
import app.repo.DriverRepo
import app.repo.RepoResource
import app.support2.isUnset
import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.DriverEventType
import com.talsatro.base.api.models.workedshifts.WorkedShift
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreak
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base strategy for time card management.
 */
abstract class TimeCardStrategy(
    protected val driverLogManager: DriverLogManager,
    val preferenceHelper: PreferencesStoreB,
    protected val shiftStatusFlow: MutableStateFlow<Boolean>,
    protected val timeManager: TimeManager,
    protected val config: TimeCardConfig
) : KoinComponent {

    /**
     * Koin resolves these lazily on first access rather than at construction.
     */
    protected val customerRepo: CustomerRepo by inject()
    protected val shiftService: Lazy<DriverRepo> = inject()

    // ── Break management ──
    /** Starts a break of [minutes] now; returns its end, or null when none was started. */
    abstract suspend fun beginBreakAfter(minutes: Long): OffsetDateTime?
    abstract suspend fun createBreak(breakRecord: WorkedShiftBreak): ApiResponse<WorkedShiftBreak>
    /** Deletes the break with [breakId]. */
    abstract suspend fun syncBreak(breakId: Long): ApiResponse<Unit>

    // ── Shift state ──
    abstract fun observeShiftStatus(): Flow<RepoResource<WorkedShift>>
    abstract suspend fun clearShiftState()
    /** Reloads the shift records from the server. */
    abstract suspend fun refreshShiftState()
    /** Lets an open shift from the day before count as running. */
    abstract fun markOvernightShiftAllowed()

    // ── Worked shift records ──
    abstract suspend fun createWorkedShift(startTime: OffsetDateTime): ApiResponse<WorkedShift>
    /** Update a worked-shift break server-side. */
    open suspend fun updateBreakRecord(breakRecord: WorkedShiftBreak): ApiResponse<WorkedShiftBreak> = updateBreak(breakRecord)
    abstract suspend fun updateShift(workedShiftEnd: OffsetDateTime): ApiResponse<WorkedShift>

    // ── Common lifecycle hooks ──
    open fun onDataLoaded(driverRes: PaginatedResult<Driver>, workedShiftRes: RepoResource<WorkedShift>) {
        if (driverRes is PaginatedSuccess) {
            val driver = driverRes.data
        }
    }

    /** Subclass-specific work after a break has been stored. */
    abstract suspend fun onBreakFinished()

    // ── Concrete template methods (overriding core + performing common housekeeping) ──

    /**
     * Start a shift. Common wrapper: ensures not already running, calls `performStartShift()`,
     * then on success logs the driver event, flips the shiftStatusFlow, and emits a log line.
     */
    suspend fun startShift(isManual: Boolean): ApiResponse<*> {
        // A second start while the flow reports a running shift fails without calling the server
        // or logging an event.
        if (shiftStatusFlow.value) {
            return ApiResponse<Unit>(isSuccessful = false, error = app.api.WrappedClientError(Exception("Shift already started")))
        }
        val response = performStartShift()
        // The event, status flag and log line change only after a successful call, so a failed
        // start leaves the flow false.
        if (response.isSuccessful) {
            val type = if (isManual) DriverEventType.START_SHIFT_TIME_MANUAL else DriverEventType.START_SHIFT_TIME_AUTO
            driverLogManager.logEvent(type)
            shiftStatusFlow.value = true
            Timber.i("Started Shift")
        }
        return response
    }

    /**
     * Strategy-specific start-shift API call.
     */
    abstract suspend fun performStartShift(): ApiResponse<*>

    /**
     * End a shift. Common wrapper: delegates to [performEndShift], then on success logs
     * driver event and flips shiftStatusFlow to false.
     */
    suspend fun endShift(shiftId: Long?, startTime: OffsetDateTime?, endTime: OffsetDateTime?, isManual: Boolean): ApiResponse<*> {
        // There is no running-shift check here, so an end request is sent whatever the flow holds.
        val response = performEndShift(shiftId, startTime, endTime)
        if (response.isSuccessful) {
            val type = if (isManual) DriverEventType.STOP_SHIFT_TIME_MANUAL else DriverEventType.STOP_SHIFT_TIME_AUTO
            driverLogManager.logEvent(type)
            shiftStatusFlow.value = false
            Timber.i("Ended Shift")
        }
        return response
    }

    /**
     * Strategy-specific end-shift API call.
     */
    abstract suspend fun performEndShift(shiftId: Long?, startTime: OffsetDateTime?, endTime: OffsetDateTime?): ApiResponse<*>

    /**
     * Update the given worked-shift break.
     */
    abstract suspend fun updateBreak(breakRecord: WorkedShiftBreak): ApiResponse<WorkedShiftBreak>

    /**
     * Read the persisted "break end time" with auto-clear-on-expiry semantics.
     * Returns -1 if the persisted end time is in the past (in which case the stored
     * value is also removed to keep the preference consistent).
     */
    suspend fun getBreakEndTime(): Long {
        val endTime = preferenceHelper.getLong("break")
        // For example, an end of 10:00 read at 10:05 is removed and -1 is returned, while at 9:55
        // it is returned unchanged. An end equal to now is not before it and is kept.
        if (fromEpochMillis(endTime).isBefore(timeManager.currentDateTime())) {
            val editor = preferenceHelper.sharedPreferences.edit()
            editor.remove("break")
            // commit writes synchronously, so the removal is stored before -1 is returned.
            editor.commit()
            return -1
        }
        return endTime
    }

    /**
     * Whether a break is currently active (the persisted break end time is in the future).
     */
    suspend fun isBreakActive(): Boolean {
        // This reads the raw value without clearing an expired one. An end time equal to now
        // counts as inactive here, though getBreakEndTime still returns it.
        val endTime = fromEpochMillis(preferenceHelper.getLong("break"))
        return endTime.isAfter(timeManager.currentDateTime())
    }

    /**
     * End a break.
     */
    abstract suspend fun endBreak(endTime: Long): ApiResponse<Unit>

    /**
     * Persist the break end time, set the notify flag and run [onBreakFinished].
     */
    suspend fun setAndNotifyBreak(breakTime: Long) {
        Timber.i("Break started")
        // Both values are stored before onBreakFinished runs, so the hook runs with them already
        // persisted.
        preferenceHelper.savePreference("break", breakTime)
        preferenceHelper.savePreference("notify_break", true)
        onBreakFinished()
    }

    /**
     * Whether the notify flag is set and the persisted break end time is still set.
     */
    suspend fun shouldNotifyBreak(): Boolean {
        if (!preferenceHelper.getBoolean("notify_break")) return false
        // This call may remove an expired stored break as a side effect.
        return !isUnset(getBreakEndTime())
    }
}
