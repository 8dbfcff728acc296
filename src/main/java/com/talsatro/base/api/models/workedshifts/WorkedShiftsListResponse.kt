/*
 * Response wrapper whose required results key holds a list of WorkedShift.
 */
package com.talsatro.base.api.models.workedshifts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkedShiftsListResponse(
    val results: List<WorkedShift>,
)
