/*
 * Holds the StopWindow list decoded from the results key by StopWindowResponseJsonAdapter.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopWindowResponse(
    val results: List<StopWindow>
)
