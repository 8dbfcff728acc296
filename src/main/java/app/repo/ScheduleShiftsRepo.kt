/*
 * Loads schedule shifts in the start–end window for the driver that DriverRepo fetches first.
 */
package app.repo

import app.api.ApiResponse
import app.api2.apiCall
import com.talsatro.base.api.models.schedule.ScheduleShift
import java.time.OffsetDateTime
import org.koin.core.component.get

class ScheduleShiftsRepo(
    val start: OffsetDateTime,
    val end: OffsetDateTime
) : MemoryRepo<List<ScheduleShift>>() {
	private val service: DriverRepo by lazy { get() }

	override suspend fun performApiCall(): ApiResponse<List<ScheduleShift>> {
		val driver = service.fetchFirst().data
		val response = apiCall {
			api.scheduleShifts(driver.driverId, driver.customer.toLong(), start, end)
		}
		val results = response.data?.results
		return ApiResponse(
			data = results,
			isSuccessful = results != null,
			error = response.error
		)
	}
}
