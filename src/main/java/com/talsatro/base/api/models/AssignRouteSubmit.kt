/*
 * Holds a single driver id, which the generated adapter writes as {"driver": <id>}.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignRouteSubmit(val driver: Long)
