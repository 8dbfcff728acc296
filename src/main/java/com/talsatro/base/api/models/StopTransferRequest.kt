/*
 * Wraps a list of stop ids sent as one stops array.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopTransferRequest(
    val stops: List<Long>
)
