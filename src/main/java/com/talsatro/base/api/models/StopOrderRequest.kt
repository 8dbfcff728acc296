/*
 * Wraps a list of StopOrder entries under the JSON key stops.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopOrderRequest(
        val stops: List<StopOrder>
)
