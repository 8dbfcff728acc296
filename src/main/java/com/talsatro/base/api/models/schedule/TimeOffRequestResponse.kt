/*
 * Holds the time-off requests a response lists under results.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeOffRequestResponse(
    val results: List<TimeOffRequest>,
)
