/*
 * Lists the DVIR kinds, each mapped to a JSON name equal to its value text.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.Json

enum class DVIRType(val value: String) {
    @Json(name = "pre")
    PRE("pre"),
    @Json(name = "post")
    POST("post"),
    @Json(name = "")
    UNKNOWN("")
}
