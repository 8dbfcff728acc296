/*
 * Wraps the list of worked shift breaks found under a results key.
 */
package com.talsatro.base.api.models.workedshifts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkedShiftBreaksListResponse(

    val results: List<WorkedShiftBreak>
)
