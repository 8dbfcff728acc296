/*
 * Moshi model pairing one uploaded photo binary with the list of stop package ids it applies to.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopPackageBulkPhoto(@Json(name = "stop_package_photo_file") val photoFile: StopPackagePhotoBinary,
                                @Json(name = "stop_packages") val stopPackageIds: List<Long>)
