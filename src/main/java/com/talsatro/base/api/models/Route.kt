/*
 * Route record that maps the JSON keys id and name onto routeId and routeName. id is a required
 * non-null Int, while name and terminal may be null.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Route(
    @Json(name = "id")
    val routeId: Int,
    @Json(name = "name")
    val routeName: String?,
    val terminal: Terminal?
)
