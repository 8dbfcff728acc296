/*
 * Request body pairing a stop id with a tracking number, serialized as stop and tracking_number.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.Json

data class AddStopPackageRequest(
    @Json(name = "stop")
    val stopId: Long,

    @Json(name = "tracking_number")
    val trackingId: String
)
