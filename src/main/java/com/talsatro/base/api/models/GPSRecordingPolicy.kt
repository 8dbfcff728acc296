/*
 * Each constant's value repeats its JSON name; UNKNOWN corresponds to an empty string.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json

enum class GPSRecordingPolicy(val value: String) {
    @Json(name="always")
    ALWAYS("always"),
    @Json(name="shift_only")
    SHIFT_ONLY("shift_only"),
    @Json(name="")
    UNKNOWN("")
}
