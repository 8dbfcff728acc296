/*
 * Pairs the JSON flag separate_av with its cdns object for Moshi parsing.
 */
package com.talsatro.base.api.vimeo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdaptiveSource(
    @Json(name = "separate_av") val separateAv: Boolean,
    val cdns: VimeoCdn
)
