/*
 * Lists the status values an AlriLio holds; Moshi reads and writes each constant by its @Json
 * name.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json

enum class AlriLioStatus(val value: String) {
    @Json(name = "PENDING")
    PENDING("PENDING"),

    @Json(name = "STARTED")
    STARTED("STARTED"),

    @Json(name = "HOLD")
    HOLD("HOLD"),

    @Json(name = "MOVED")
    MOVED("MOVED"),

    @Json(name = "COMPLETE")
    COMPLETE("COMPLETE"),

    @Json(name = "")
    UNKNOWN("");

}
