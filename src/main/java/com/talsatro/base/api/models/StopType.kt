/*
 * Maps each JSON stop-kind string to an enum constant and keeps that string in value.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json

enum class StopType(val value: String) {
    @Json(name = "delivery")
    DELIVERY("delivery"),

    @Json(name = "pick-up")
    PICKUP("pick-up"),

    @Json(name = "")
    UNKNOWN("");
}
