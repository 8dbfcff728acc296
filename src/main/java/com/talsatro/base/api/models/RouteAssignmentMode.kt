/*
 * Assignment modes whose JSON names equal their value strings, so each mode decodes from the same
 * text it carries in value. UNKNOWN uses the empty string for both.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json

enum class RouteAssignmentMode(val value: String) {
    @Json(name = "driver")
    DRIVER(value = "driver"),

    @Json(name = "driver_override")
    DRIVER_OVERRIDE(value = "driver_override"),

    @Json(name = "manager_only")
    MANAGER_ONLY(value = "manager_only"),

    @Json(name = "")
    UNKNOWN(value = ""),
}
