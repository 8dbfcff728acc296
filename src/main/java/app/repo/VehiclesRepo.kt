/*
 * Loads vehicles from the API, asking only for active ones and sending the inherited cacheKey as
 * the page cursor; everything else comes from PaginatedMemoryRepository.
 */
package app.repo

import app.announcements.PaginatedMemoryRepository
import app.api.ApiResult
import app.api2.performCall
import com.talsatro.base.api.models.Vehicle
import com.talsatro.base.api.models.VehicleResponse

    class VehiclesRepo : PaginatedMemoryRepository<Vehicle, VehicleResponse>() {

        override suspend fun performApiCall(): ApiResult<VehicleResponse> {
            return performCall {
                apiService.getVehicles(activeVehiclesOnly = true, cursor = cacheKey)
            }
        }
    }
