/*
 * One page of route schedule events; previous and next are optional strings that default to null
 * when absent.
 */
package com.talsatro.base.api.models.schedule

import com.talsatro.base.api.models.PaginatedResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteScheduleResponse(
    @Json(name = "results") override var results: List<RouteScheduleEvent>,
    override var previous: String? = null,
    override var next: String? = null
) : PaginatedResponse<RouteScheduleEvent>
