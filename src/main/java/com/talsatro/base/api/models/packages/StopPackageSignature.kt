/*
 * Pairs a signature image wrapper under stop_package_signature_file with one package id under
 * stop_package and a name.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopPackageSignature(
    @Json(name = "stop_package_signature_file") val binary: StopPackagePhotoBinary,
    @Json(name = "stop_package") val packageId: Long,
    val name: String
)
