/*
 * Geocoder sources as JSON strings. Each value repeats its @Json name so code can read the wire
 * form, and UNKNOWN corresponds to an empty string.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json

enum class GeocoderSource(val value: String) {
    @Json(name="google")
    GOOGLE("google"),
    @Json(name="smarty")
    SMARTY("smarty"),
    @Json(name="here")
    HERE("here"),
    @Json(name="ios")
    IOS("ios"),
    @Json(name="manual")
    MANUAL("manual"),
    @Json(name="")
    UNKNOWN("")
}
