/*
 * Same shape as StopPackageSignature, except stop_packages carries a list of package ids that
 * share one signature image.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopPackageSignatureBulk(
    @Json(name = "stop_package_signature_file") val binary: StopPackagePhotoBinary,
    @Json(name = "stop_packages") val packageId: List<Long>,
    val name: String
)
