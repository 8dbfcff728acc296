/*
 * Moshi model linking a photo id and its stop package id to an optional file.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopPackagePhoto(val id: Long, @Json(name = "stop_package") val packageId: Long, @Json(name = "stop_package_photo_file") val photoFile: PhotoFile?)
