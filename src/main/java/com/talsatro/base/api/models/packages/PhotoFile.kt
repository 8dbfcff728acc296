package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonClass

/**
 * Represents a photo file.
 *
 * @property id Identifier of the photo file
 * @property image Full-size image
 * @property thumbnail Thumbnail version of the image
 */
@JsonClass(generateAdapter = true)
data class PhotoFile(
    val id: Long,
    val image: String?,
    val thumbnail: String?,
)
