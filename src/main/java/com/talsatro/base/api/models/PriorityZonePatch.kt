/*
 * Wraps PriorityZones under the JSON key priority_zones; the field is required and non-null.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriorityZonePatch(
    @Json(name = "priority_zones")
    val priorityZones: PriorityZones
)
