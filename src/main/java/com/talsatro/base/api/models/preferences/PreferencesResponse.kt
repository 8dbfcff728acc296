/*
 * Wrapper for a list of Preference objects under the results key.
 */
package com.talsatro.base.api.models.preferences

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferencesResponse(
    val results: List<Preference>
)
