/*
 * Holds a display name paired with its slug string for JSON.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Slug(
    val name: String,
    val slug: String
)
