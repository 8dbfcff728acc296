/*
 * Holds one page of vehicles with a total count and the previous and next values required by
 * PaginatedResponse.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleResponse(var count: Int, override var results: List<Vehicle>,
    override var previous: String?, override var next: String?) : PaginatedResponse<Vehicle>
