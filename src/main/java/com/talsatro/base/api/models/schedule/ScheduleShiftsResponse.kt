/*
 * Holds one page of shifts together with the previous and next page links, as a PaginatedResponse.
 * previous and next default to null when the JSON omits them.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.talsatro.base.api.models.PaginatedResponse

@JsonClass(generateAdapter = true)
data class ScheduleShiftsResponse(
    @Json(name = "results") override var results: List<ScheduleShift>,
    override var previous: String? = null,
    override var next: String? = null
): PaginatedResponse<ScheduleShift> {
    override fun toString(): String {
        return "ScheduleShiftsResponse(results=$results, previous=$previous, next=$next)"
    }
}
