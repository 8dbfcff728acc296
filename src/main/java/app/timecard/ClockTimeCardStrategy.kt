/*
 * Drives shifts and breaks through the API's per-driver clock and break calls, not through
 * worked-shift records. Starting or ending a shift calls the start or stop endpoint for
 * config.driverId and, on success, reloads the driver through shiftService. onDataLoaded then
 * copies the driver's clock-in flag into shiftStatusFlow, which beginBreakAfter checks before it
 * submits a break. Breaks are sent as "BR" entries, and endBreak finds today's entry by its stored
 * end and sends it again with the current time as the new end. observeShiftStatus emits a single
 * resource with no data.
 */
package app.timecard

import app.announcements.PaginatedSuccess as ApiResult
import app.announcements.CachedRepository
import app.announcements.FailRepoRes as FailedResult
import app.announcements.PaginatedResult
import app.api.ApiResponse
import app.api.WrappedUnknownError
import app.api2.apiCall
import app.api2.toEpochMillis
import timber.log.Timber
import app.manager.DriverLogManager
import app.manager.TimeManager
import app.preferences.PreferencesStoreB
import app.repo.RepoResource
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.BreakSubmit
import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.schedule.EntryType
import com.talsatro.base.api.models.workedshifts.WorkedShift
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreak
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import java.time.OffsetDateTime

class ClockTimeCardStrategy(
    talsaTroApiService: TalsaTroApiService,
    timeManager: TimeManager,
    driverLogManager: DriverLogManager,
    preferenceHelper: PreferencesStoreB,
    shiftStatusFlow: MutableStateFlow<Boolean>,
    config: TimeCardConfig
) : TimeCardStrategy(driverLogManager, preferenceHelper, shiftStatusFlow, timeManager, config) {

    private val api = talsaTroApiService

    override suspend fun createWorkedShift(time: OffsetDateTime): ApiResponse<WorkedShift> {
        throw NotImplementedError()
    }

    /**
     * A successful start reloads the driver, so the server's clock-in flag reaches shiftStatusFlow
     * through onDataLoaded.
     */
    override suspend fun performStartShift() = apiCall { api.driverStartShiftTime(config.driverId) }.also {
        if (it.isSuccessful) onBreakFinished()
    }

    override suspend fun performEndShift(
        shiftId: Long?,
        startTime: OffsetDateTime?,
        endTime: OffsetDateTime?
    ): ApiResponse<*> {
        // While a break is active the shift is not ended, and a failed response is returned
        // without any API call.
        if (isBreakActive()) {
            return ApiResponse<Unit>(
                isSuccessful = false,
                error = WrappedUnknownError(IllegalStateException("Cannot end shift during a break."))
            )
        }
        return apiCall { api.driverStopShiftTime(config.driverId) }.also {
            if (it.isSuccessful) onBreakFinished()
        }
    }

    override fun observeShiftStatus(): Flow<RepoResource<WorkedShift>> {
        return flowOf(RepoResource(data = null))
    }

    override fun onDataLoaded(
        driverRes: PaginatedResult<Driver>,
        workedShiftRes: RepoResource<WorkedShift>,
    ) {
        super.onDataLoaded(driverRes, workedShiftRes)
        // A failed driver refresh is only logged, and shiftStatusFlow keeps its last value.
        if (driverRes is FailedResult) {
            val msg = "Driver refresh fail: ${driverRes.error.exception.message}"
            Timber.e(msg)
            return
        }

        // Any result that is not a success with data counts as not clocked in.
        val isShiftSyncedOnServer = (driverRes as? ApiResult)?.data?.isClockedIn ?: false
        shiftStatusFlow.value = isShiftSyncedOnServer
    }

    /**
     * Returns the planned break end on success, or null when the driver is not clocked in or the
     * submit fails. For example, minutes = 15 at 10:00 gives an end of 10:15, which is stored as
     * epoch milliseconds.
     */
    override suspend fun beginBreakAfter(minutes: Long): OffsetDateTime? {
        // The driver id comes from the first cached driver result, taken as a successful page.
        val driverId = (shiftService.value.fetchFirst() as ApiResult<Driver>).data.driverId

        if (!shiftStatusFlow.value) return null
        val start = OffsetDateTime.now()
        val end = start.plusMinutes(minutes)
        // The break is sent with its start and planned end, and the chain yields that end only if
        // the response is successful.
        val res = BreakSubmit(driverId.toString(), "BR", start, end)
            .let { apiCall(1) { api.driverBreak(it) } }
            .takeIf { it.isSuccessful }
            ?.let { end }
        if(res != null) {
            val breakEndEpoch = res.toEpochMillis()
            setAndNotifyBreak(breakEndEpoch)
        }
        return res
    }


    override suspend fun createBreak(wsb: WorkedShiftBreak): ApiResponse<WorkedShiftBreak> {
        throw NotImplementedError()
    }

    /**
     * Reloading the driver leads to onDataLoaded, which updates shiftStatusFlow from the fresh
     * record.
     */
    override suspend fun onBreakFinished() {
        shiftService.value.refresh()
    }

    override suspend fun updateBreak(wsb: WorkedShiftBreak): ApiResponse<WorkedShiftBreak> {
        throw NotImplementedError()
    }

    override fun markOvernightShiftAllowed() {
        throw NotImplementedError()
    }

    // The clock-in flag lives on the driver record, so reloading the driver reloads the shift state.
    override suspend fun refreshShiftState() = onBreakFinished()

    override suspend fun updateShift(workedShiftEnd: OffsetDateTime): ApiResponse<WorkedShift> {
        throw NotImplementedError()
    }

    /**
     * Ends now the driver's break entry that ends at [endTime] (epoch milliseconds, as the break end
     * is stored): the entry is posted again with its start and the new end.
     */
    override suspend fun endBreak(endTime: Long): ApiResponse<Unit> {
        // Only entries listed under today's date are searched.
        val today = timeManager.currentDate().toString()
        // The match needs a break whose end in epoch milliseconds equals endTime exactly. A failed
        // fetch or no match returns a failed response.
        val entry = apiCall { api.timecards(today, today) }.data?.results
            ?.firstOrNull { it.type == EntryType.BREAK && it.end?.toEpochMillis() == endTime }
            ?: return ApiResponse(isSuccessful = false, error = WrappedUnknownError(IllegalStateException("No such break")))
        // The entry keeps its original start, and its end becomes the current time.
        val response = apiCall { api.driverBreak(BreakSubmit(config.driverId.toString(), "BR", entry.start, timeManager.currentDateTime())) }
        // The response body is dropped, and only success and error are passed on.
        return ApiResponse(Unit, response.isSuccessful, response.error)
    }

    override suspend fun clearShiftState() {
        throw NotImplementedError()
    }

    override suspend fun syncBreak(breakId: Long): ApiResponse<Unit> {
        throw NotImplementedError()
    }
}
