/*
 * Signature record. When parsed, id and stop_package are required, while name and the nested file
 * may be null.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopSignature(
    val id: Long,
    val name: String?,
    @Json(name = "stop_package_signature_file")
    val file: StopSignatureFile?,
    @Json(name = "stop_package")
    val stopPackageId: Long
)
