/*
 * Three required strings read from JSON: url, origin, and avc_url as avcUrl.
 */
package com.talsatro.base.api.vimeo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CdnInfo(
    val url: String,
    val origin: String,
    @Json(name = "avc_url") val avcUrl: String
)
