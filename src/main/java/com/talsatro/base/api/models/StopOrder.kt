/*
 * Holds one stop's id and navigation sequence, with JSON names nav_seq and nav_seq_manual.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopOrder(
        val id: Long,
        @Json(name = "nav_seq")
        val seq: Int,
        @Json(name = "nav_seq_manual")
        val navigationSequenceManual: Boolean
)
