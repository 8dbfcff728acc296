/*
 * Loads available routes through the API call, keeping only the results list of a successful
 * response.
 */
package app.repo

import app.announcements.MemoryRepository
import app.api.FailedResult
import app.api.ApiResult
import app.api.OkResult
import app.api2.performCall
import com.talsatro.base.api.models.AvailableRoute

class AvailableRoutesRepo : MemoryRepository<List<AvailableRoute>>() {
	override suspend fun performApiCall(): ApiResult<List<AvailableRoute>> {
		val result = performCall {
			apiService.getAvailableRoutes(true)
		}
		if (result is OkResult) {
			return OkResult(result.value.results)
		}
		// Anything but OkResult is cast to FailedResult; another subtype would throw
		// ClassCastException.
		return FailedResult((result as FailedResult).error)
	}
}
