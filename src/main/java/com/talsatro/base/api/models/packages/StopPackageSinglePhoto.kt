/*
 * Pairs one photo image wrapper under stop_package_photo_file with a single package id under
 * stop_package.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopPackageSinglePhoto(
    @Json(name = "stop_package_photo_file") val photoFile: StopPackagePhotoBinary,
    @Json(name = "stop_package") val stopPackageId: Long
)
