/*
 * Holds one response of available routes: a count and the route list, mapped by Moshi.
 */
package com.talsatro.base.api.models

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AvailableRoutesResponse(
    val count: Int,
    val results: List<AvailableRoute>
)
