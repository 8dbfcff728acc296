/*
 * File record whose id is required and whose image and thumbnail are nullable.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopSignatureFile(
    val id: Long,
    val image: String?,
    val thumbnail: String?
)
