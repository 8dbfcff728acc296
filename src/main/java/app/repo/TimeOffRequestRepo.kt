/*
 * Loads the customer's time-off requests into a memory cache and attaches each request's entries
 * through one extra call per request; cancel and submit refresh the cache only after a successful
 * response.
 */
package app.repo

import app.api.ApiResponse
import app.api2.apiCall
import app.api2.toEpochMillis
import com.talsatro.base.api.models.schedule.DriverTimeOffRequest
import com.talsatro.base.api.models.schedule.EntryType
import com.talsatro.base.api.models.schedule.TimeOffRequest
import com.talsatro.base.api.models.schedule.TimeOffRequestStatus
import org.koin.core.component.inject

class TimeOffRequestRepo : MemoryRepo<List<TimeOffRequest>>() {
	private val driverRepo: DriverRepo by inject()

	override suspend fun performApiCall(): ApiResponse<List<TimeOffRequest>> {
		// The customer of the driver returned first by the driver repo decides which requests are
		// loaded.
		val driver = driverRepo.fetchFirst().data
		val customer = driver.customer
		val listResponse = apiCall { api.getTimeOffRequests(customer) }
		// Entry calls run one after another; a failed entries call leaves that request's entries
		// unchanged rather than failing the whole load.
		listResponse.data?.results?.forEach { request ->
			val entries = apiCall { api.getTimeOffEntries(request.id) }
			entries.data?.let { r ->
				// Approved requests show booked time off, all others show what was submitted
				request.entries = r.results.filter { event ->
					when (request.timeOffRequestStatus) {
						TimeOffRequestStatus.APPROVED -> event.type == EntryType.TIME_OFF
						else -> event.type == EntryType.SUBMITTED_TIME_OFF
					}
				}.sortedBy { it.start.toEpochMillis() }
			}
		}
		// Success depends only on the list being present, so failed entry calls never mark the
		// result unsuccessful.
		return ApiResponse(listResponse.data?.results, listResponse.data?.results != null, listResponse.error)
	}
	
	suspend fun cancelRequest(requestId: Long): ApiResponse<Unit> {
		return apiCall { api.cancelTimeOff(requestId) }.also { apiResponse ->
			if (apiResponse.isSuccessful) {
				refreshCache()
			}
		}
	}
	
	suspend fun submitRequest(request: DriverTimeOffRequest): ApiResponse<Unit> {
		return apiCall { api.requestTimeOff(request) }.also { apiResponse ->
			if (apiResponse.isSuccessful) {
				refreshCache()
			}
		}
	}
}
