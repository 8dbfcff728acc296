/*
 * Holds one video record read from or written to JSON; snake_case keys such as playback_id map to
 * camelCase properties, and every field is required.
 */
package com.talsatro.base.api.models.videomuxes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoMux(
    val id: Long,
    val customer: Long,
    @Json(name = "playback_id") val playbackId: String,
    @Json(name = "playback_url") val playbackUrl: String,
    @Json(name = "upload_url") val uploadUrl: String,
    @Json(name = "file_name") val fileName: String,
)
