package app.manager

import app.api.ApiResponse
import com.talsatro.base.api.models.workedshifts.WorkedShift
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreak
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.OffsetDateTime

/**
 * The driver's time card: shift start and end, breaks and drive time. Implemented by
 * [app.managers.TimeCardManagerImpl]; the members are those that it and its callers use.
 */
interface WorkedShiftManager {
    /** Emits true once the time card strategy is set up. */
    val dataStore: Flow<Boolean>
    val trackingFlow: MutableStateFlow<Boolean>
    /** Whether a shift is running (the driver is clocked in). */
    val isListening: Boolean
    val darkModeFlow: MutableStateFlow<Boolean>

    fun start()
    fun stop()
    fun reset()
    fun release()

    suspend fun clearCache()
    suspend fun deleteBreak(breakId: Long): ApiResponse<Unit>
    suspend fun syncManifest(): WorkedShift?
    suspend fun getDarkMode(): Boolean
    suspend fun createBreak(shiftBreak: WorkedShiftBreak): ApiResponse<WorkedShiftBreak>
    /** The stored end of the current break in epoch milliseconds, or -1 when none is pending. */
    suspend fun refreshManifest(): Long
    suspend fun refreshShiftState()
    suspend fun updateMarkerSize()
    /** Starts a shift. */
    suspend fun setDarkMode(autoClockIn: Boolean): ApiResponse<*>
    /** Starts a break of [minutes]; returns its end, or null when no break was started. */
    suspend fun startBreak(minutes: Long): OffsetDateTime?
    /** Ends the running shift now. */
    suspend fun endShift(): ApiResponse<*>
    suspend fun saveBreak(breakId: Long)
    suspend fun clearSession()
    suspend fun stopDriveTime()
    /** Starts drive time while a shift is running. */
    suspend fun refreshManifestIfListening()
    suspend fun updateBreak(shiftBreak: WorkedShiftBreak): ApiResponse<*>
    suspend fun syncWorkedShifts(breakId: Long?, start: OffsetDateTime, end: OffsetDateTime, isClockIn: Boolean): ApiResponse<*>
    suspend fun syncBreak(breakId: Long): ApiResponse<Unit>
    suspend fun updateShift(time: OffsetDateTime): ApiResponse<WorkedShift>
}
