/*
 * Runs the time card strategy over worked shifts and their breaks: it starts, ends and updates
 * shifts, and creates, updates, ends and deletes breaks through repo calls that return ApiResponse
 * values. When multi-day shifts are allowed, a shift or break that crosses midnight is split into
 * per-day pieces. The flag comes from customer info for shifts and from config for breaks. Reads
 * come from the repos' cached flows, and successful writes are followed by refreshCache calls so
 * later reads see the change. markOvernightShiftAllowed must be called before onDataLoaded for a
 * shift begun yesterday to count as started.
 */
package app.timecard

import app.api.ApiResponse
import app.api.WrappedClientError
import app.api.WrappedUnknownError
import app.api2.apiCall
import app.api2.endOfDay
import app.api2.startOfDay
import app.api2.toEpochMillis
import app.dao.LocationInfoDao
import timber.log.Timber
import app.manager.DriverLogManager
import app.manager.TimeManager
import app.preferences.PreferencesStoreB
import app.repo.CachedRepo.Companion.collectDataOnce
import app.repo.CachedRepo.Companion.refreshCache
import app.repo.DeleteBreakRequest
import app.repo.PreviousWorkedShiftsRepo
import app.repo.RepoFlowEmittedLogger
import app.repo.RepoResource
import app.repo.UpdateBreakCall
import app.repo.WorkedShiftBreaksRepo
import app.repo.WorkedShiftsRepo
import app.announcements.PaginatedResult
import com.talsatro.base.api.models.Driver
import com.talsatro.base.api.models.PointLocation
import com.talsatro.base.api.models.workedshifts.WorkedShift
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreak
import com.talsatro.base.api.models.workedshifts.WorkedShiftBreakCreate
import com.talsatro.base.api.models.workedshifts.WorkedShiftEnd
import com.talsatro.base.api.models.workedshifts.WorkedShiftStart
import com.talsatro.base.api.models.workedshifts.WorkedShiftUpdate
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * shiftStatusFlow is passed to the base class and written by onDataLoaded with whether an open
 * shift counts as started.
 */
class WorkedShiftTimeCardStrategy(private val locationInfoDao: LocationInfoDao,
                                  private val workedShiftsRepo: WorkedShiftsRepo,
                                  private val workedShiftsBreaksRepo: WorkedShiftBreaksRepo,
                                  private val previousWorkedShiftsRepo: PreviousWorkedShiftsRepo,
                                  timeManager: TimeManager,
                                  driverLogManager: DriverLogManager,
                                  preferenceHelper: PreferencesStoreB,
                                  shiftStatusFlow: MutableStateFlow<Boolean>,
                                  config: TimeCardConfig
) : TimeCardStrategy(
    driverLogManager,
    preferenceHelper,
    shiftStatusFlow,
    timeManager,
    config
) {

    /**
     * Starts false and is only ever set to true. onDataLoaded reads it to accept an open shift
     * that began on the previous calendar day.
     */
    private var overnightShiftAllowed = false

    override fun markOvernightShiftAllowed() {
        overnightShiftAllowed = true
    }

    /**
     * Returns null when there is no open shift or the save fails. Otherwise it returns the break
     * end. Example: at 23:50 with minutes 30 and multi-day breaks allowed, saveBreak stores 23:50
     * to the end of that day, then the start of the next day to 00:20.
     */
    override suspend fun beginBreakAfter(minutes: Long): OffsetDateTime? {
        val ws = workedShiftsRepo.findLastOpenWorkedShift() ?: return null
        val start = timeManager.currentDateTime().withNano(0)
        val end = start.plusMinutes(minutes)
        val wsb = WorkedShiftBreakCreate(ws.id, start, end)
        val response = saveBreak(wsb)
        return if (response.isSuccessful) {
            // This epoch-millisecond end is the value endBreak later matches against a stored
            // break's end. After a split, the second piece keeps this end.
            val timeToCallback = end.toEpochMillis()
            setAndNotifyBreak(timeToCallback)
            onBreakFinished()
            end
        } else null
    }

    /**
     * The given break's id is not used, so this always creates new breaks and applies saveBreak's
     * midnight split.
     */
    override suspend fun createBreak(wsb: WorkedShiftBreak): ApiResponse<WorkedShiftBreak> {
        return saveBreak(WorkedShiftBreakCreate(wsb.workedShiftId, wsb.start, wsb.end))
    }

    /**
     * Builds a DeleteBreakRequest for breakId and runs it through apiCall, which wraps the outcome
     * as an ApiResponse.
     */
    override suspend fun syncBreak(breakId: Long): ApiResponse<Unit> {
        val deleteRequest = DeleteBreakRequest(workedShiftsBreaksRepo, breakId)
        return apiCall(query = deleteRequest::invoke)
    }

    /**
     * Sets the status to true only when the load succeeded, the shift has no end and it began
     * today, or yesterday with the overnight flag set. Example: today is day 5 and an open shift
     * began on day 4, which gives true only if the flag is set. A shift begun on day 3 gives
     * false, as does any failed load.
     */
    override fun onDataLoaded(driverRes: PaginatedResult<Driver>, workedShiftRes: RepoResource<WorkedShift>)  {
        super.onDataLoaded(driverRes, workedShiftRes)
        var shiftStarted = false
        if (workedShiftRes.isSuccess && workedShiftRes.data!!.end == null) {
            val start = workedShiftRes.data!!.start.toLocalDate()

            if (start == timeManager.currentDate()) {
                shiftStarted = true
            } else if (workedShiftRes.data!!.start.toLocalDate() == timeManager.currentDate().minusDays(1) && overnightShiftAllowed) {
                shiftStarted = true
            }
        }
        shiftStatusFlow.value = shiftStarted
    }

    override suspend fun performEndShift(
        workedShiftId: Long?,
        workedShiftStart: OffsetDateTime?,
        workedShiftEnd: OffsetDateTime?
    ): ApiResponse<WorkedShift> {
        val shiftId: Long
        val shiftStart: OffsetDateTime

        if (workedShiftId == null && workedShiftStart == null) {
            val workedShift = workedShiftsRepo.findLastOpenWorkedShift()
            if (workedShift == null) {
                val exception = IllegalStateException("There is no current active shift")
                return ApiResponse(
                    data = null,
                    isSuccessful = false,
                    error = WrappedUnknownError(exception))
            }
            shiftId = workedShift.id
            shiftStart = workedShift.start
        } else {
            // Reached when at least one of id and start is given. If only one is non-null,
            // requireNotNull throws instead of returning an error response.
            shiftId = requireNotNull(workedShiftId)
            shiftStart = requireNotNull(workedShiftStart)
        }

        // endTime is only used for the break check and the same-day test. The request bodies carry
        // workedShiftEnd itself, which may be null.
        val endTime = workedShiftEnd ?: timeManager.currentDateTime()

        // first check if there is an active break
        val allBreaks = workedShiftsBreaksRepo.buildDefaultFlow(true).first().data
        if (allBreaks == null) {
            return ApiResponse(
                data = null,
                isSuccessful = false,
                error = WrappedClientError(IllegalStateException("Could not load breaks"))
            )
        }
        // Any break ending after endTime counts as running, so a break that ends later than the
        // chosen end time also blocks ending the shift.
        val activeBreak = allBreaks.firstOrNull { breakItem -> breakItem.end.isAfter(endTime) }
        if (activeBreak != null) {
            val breakException = IllegalStateException("Cannot end shift during a break.")
            return ApiResponse(
                data = null, isSuccessful = false, error = WrappedUnknownError(breakException))
        }

        // The !! throws if the customer repo has no data. The error is not returned as a response.
        val customerInfo = customerRepo.collectDataOnce().data!!
        val customerId = config.customerId
        val driverId = config.driverId

        // Without multi-day shifts, one request ends the shift. Local breaks are deleted whether
        // or not that request succeeded.
        if (!customerInfo.allowMultiDayShifts()) { // end the shift
            val response = workedShiftsRepo.endWorkedShift(
                shiftId, WorkedShiftEnd(customerId, driverId, shiftStart, workedShiftEnd))
            workedShiftsBreaksRepo.breaksDao.deleteAll()
            return response
        } else {
            // only end the shift here if it's the same day
            if (customerInfo.allowMultiDayShifts() && shiftStart.toLocalDate() == endTime.toLocalDate()) {
                val response = workedShiftsRepo.endWorkedShift(
                    shiftId,
                    WorkedShiftEnd(
                        customerId,
                        driverId,
                        shiftStart,
                        workedShiftEnd
                    )
                )
                workedShiftsBreaksRepo.breaksDao.deleteAll()
                return response
            }
        }

        // Reached only for multi-day shifts whose end falls on a later day. Example: a shift
        // started at 22:00 on day 1 and ended at 02:00 on day 2 is closed at the end of day 1. A
        // new shift is started at 00:00 on day 2, and that one is ended at the requested end. Only
        // the first midnight is split: a shift ending on day 3 gets a second piece from the start
        // of day 2 to the end.
        var endOfDayForCurrentShift = shiftStart.endOfDay
        val endApiResponse = WorkedShiftEnd(customer = customerId,
            driver = driverId,
            start = shiftStart,
            end = endOfDayForCurrentShift
        )
        // If closing the first day fails, that response is returned before anything else, and
        // local breaks are kept.
        val endResponse = workedShiftsRepo.endWorkedShift(shiftId, endApiResponse)
        if (!endResponse.isSuccessful) {
            return endResponse
        }

        // continue the shift from the start of the next day
        val dayAfterStartDay = shiftStart.plusDays(1).startOfDay
        val ws = WorkedShiftStart(
            customer = customerId,
            driver = driverId,
            start = dayAfterStartDay
        )
        val startResponse = workedShiftsRepo.startWorkedShift(ws)
        if (!startResponse.isSuccessful) {
            return startResponse
        }
        // A successful start is assumed to carry the new shift, whose id and start feed the final
        // end request.
        val data = startResponse.data!!
        val body = WorkedShiftEnd(
            customer = customerId,
            driver = driverId,
            start = data.start,
            end = workedShiftEnd
        )
        // Only this last response is returned. Local breaks are deleted whether it succeeds or
        // not.
        val response = workedShiftsRepo.endWorkedShift(data.id, body)
        workedShiftsBreaksRepo.breaksDao.deleteAll()
        return response
    }

    /**
     * Uses the last stored location as the start point, or none if nothing is stored. The start
     * time is the current time.
     */
    override suspend fun performStartShift(): ApiResponse<WorkedShift> {
        val latestGeofence = this.locationInfoDao.getLatestLocation()
        val point = if (latestGeofence == null) null else
            PointLocation.build(latitude = latestGeofence.latitude,
                longitude = latestGeofence.longitude)
        val workedShiftStart = WorkedShiftStart(customer = this.config.customerId,
            driver = config.driverId,
            start = timeManager.currentDateTime(),
            startLocation = point)

        val response = workedShiftsRepo.startWorkedShift(workedShiftStart)
        if (response.isSuccessful) {
            // Refreshing the shift caches right after a successful start lets later
            // findLastOpenWorkedShift calls see the new shift.
            this.recordPreviousShiftEnd()
        }
        return response
    }

    override suspend fun onBreakFinished() {
        workedShiftsBreaksRepo.refreshCache()
    }

    override suspend fun refreshShiftState() = recordPreviousShiftEnd()

    /**
     * The order matters: shifts are refreshed first so the open shift is current. since is then
     * set to the start of that shift's start day before previousWorkedShiftsRepo refreshes with
     * that bound. Nothing happens to previous shifts when no shift is open.
     */
    suspend fun recordPreviousShiftEnd() {
        workedShiftsRepo.refreshCache()
        val currentShift = workedShiftsRepo.findLastOpenWorkedShift()
        if (currentShift != null) {
            val startOfDay = currentShift.start.startOfDay
            this.previousWorkedShiftsRepo.since = startOfDay
            previousWorkedShiftsRepo.refreshCache()
        }
    }

    /**
     * Same split rule as saveBreak, except the first piece updates the existing break and the
     * second is created. Example: a break from 23:45 on day 1 to 00:15 on day 2 is updated to end
     * at the end of day 1, and a new break from 00:00 to 00:15 on day 2 is created.
     */
    override suspend fun updateBreak(wsb: WorkedShiftBreak): ApiResponse<WorkedShiftBreak> {
        if (!config.allowMultiDayShifts || wsb.start.toLocalDate() == wsb.end.toLocalDate()) {
            return apiCall(query = UpdateBreakCall(workedShiftsBreaksRepo, wsb)::invoke)
        }

        // end the break at the end of its start day
        val end = wsb.start.endOfDay
        val wsb0 = wsb.copy(end = end)
        // If this first update fails, its response is returned and no second piece is created.
        // Otherwise only the created second piece's response is returned.
        val firstResponse = apiCall(query = UpdateBreakCall(workedShiftsBreaksRepo, wsb0)::invoke)
        if (!firstResponse.isSuccessful) {
            return firstResponse
        }

        // create new break
        val newStart = wsb.end.startOfDay
        val createBreak = WorkedShiftBreakCreate(wsb.workedShiftId, newStart, wsb.end)
        return workedShiftsBreaksRepo.createBreak(createBreak)
    }

    override suspend fun updateShift(workedShiftEnd: OffsetDateTime): ApiResponse<WorkedShift> {
        // Unlike performEndShift, a missing open shift throws here rather than returning a failed
        // response.
        val workedShift = workedShiftsRepo.findLastOpenWorkedShift() ?: throw IllegalStateException("There is no current active shift")
        val updateRequest = WorkedShiftUpdate(
            config.customerId,
            config.driverId,
            workedShiftEnd)

        val response = workedShiftsRepo.updateWorkedShift(workedShift.id, updateRequest)
        if (response.isSuccessful) {
            this.recordPreviousShiftEnd()
        }
        return response
    }

    /**
     * Failed emissions and emissions with null data are dropped. The first shift in the list is
     * taken as the current one, so an empty list emits a resource whose data is null.
     */
    override fun observeShiftStatus(): Flow<RepoResource<WorkedShift>> {
        return workedShiftsRepo.buildDefaultFlow(false)
            .onEach { RepoFlowEmittedLogger.log() }
            .filter {workedShiftRes -> workedShiftRes.isSuccess && workedShiftRes.data != null}
            .map { workedShiftRes -> RepoResource(data = workedShiftRes.data?.firstOrNull()) }
            .onEach { Timber.i("WorkedShiftRepo emitted") }
    }

    /**
     * Creates a shift at the given time with no start location and no cache refresh.
     */
    override suspend fun createWorkedShift(startTime: OffsetDateTime): ApiResponse<WorkedShift> =
        workedShiftsRepo.startWorkedShift(WorkedShiftStart(customer = config.customerId, driver = config.driverId, start = startTime))

    // Drops the stored shifts and breaks, e.g. when the driver changes.
    override suspend fun clearShiftState() {
        // Only the local DAO tables are cleared. No remote request is made.
        workedShiftsRepo.dao().deleteAll()
        workedShiftsBreaksRepo.breaksDao.deleteAll()
    }

    /**
     * Ends now the break that ends at [endTime] (epoch milliseconds, as the break end is stored).
     */
    override suspend fun endBreak(endTime: Long): ApiResponse<Unit> {
        // The match needs exact millisecond equality with the stored end. When a break was split
        // at midnight, only the piece carrying the original end can match.
        val shiftBreak = workedShiftsBreaksRepo.buildDefaultFlow(true).first().data
            ?.firstOrNull { it.end.toEpochMillis() == endTime }
            ?: return ApiResponse(isSuccessful = false, error = WrappedClientError(IllegalStateException("No such break")))
        // The end is set to now, so updateBreak splits it again only if now falls on a later day
        // than the piece's start.
        val response = updateBreak(shiftBreak.copy(end = timeManager.currentDateTime()))
        // The stored breaks follow, so a clock out no longer sees the break running.
        if (response.isSuccessful) onBreakFinished()
        // The break data is dropped, and only the success flag and error carry over into the Unit
        // response.
        return ApiResponse(Unit, response.isSuccessful, response.error)
    }

    /**
     * When multi-day breaks are off or both ends share a day, the break is created as one record.
     * Otherwise two are created.
     */
    private suspend fun saveBreak(wsb: WorkedShiftBreakCreate): ApiResponse<WorkedShiftBreak> {
        if (!config.allowMultiDayShifts || wsb.start.toLocalDate() == wsb.end.toLocalDate()) {
            return workedShiftsBreaksRepo.createBreak(wsb)
        }

        // end the break at the end of its start day
        val end = wsb.start.endOfDay
        val wsb0 = wsb.copy(end = end)
        // If the first create fails, its response is returned and the second piece is not saved.
        val firstResponse = workedShiftsBreaksRepo.createBreak(wsb0)
        if (!firstResponse.isSuccessful) {
            return firstResponse
        }

        // create new break
        val newStart = wsb.end.startOfDay
        // The second piece keeps the original end and shift id, and only its start moves to
        // midnight. Example: 23:50 to 00:20 becomes 00:00 to 00:20.
        val wsb1 = wsb.copy(start = newStart)
        return workedShiftsBreaksRepo.createBreak(wsb1)
    }
}
