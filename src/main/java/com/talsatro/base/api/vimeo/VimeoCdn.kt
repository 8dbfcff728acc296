/*
 * Two optional CDN entries, keyed akfire_interconnect_quic and fastly_skyfire in JSON; either may
 * be null.
 */
package com.talsatro.base.api.vimeo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VimeoCdn(
    @Json(name = "akfire_interconnect_quic") val akfire: CdnInfo?,
    @Json(name = "fastly_skyfire") val skyfire: CdnInfo?
)
