/*
 * Models a package on a stop, read from JSON through Moshi with snake_case names, and works out a
 * completion flag and a signature level once, at construction.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopPackage(
    val id: Long,
    val alriLioId: Long?,
    @Json(name = "stop_id") val stopId: Long,
    @Json(name = "tracking_number") val trackingNumber: String,
    @Json(name = "prem_svc") val premSVC: String?,
    @Json(name = "driver_status") val packageStatus: PackageStatus?,
    @Json(name = "signature_required") val signatureRequired: Int? = null,
) {
    // A package counts as completed once its status carries a carrier code
    val isCompleted: Boolean = !packageStatus?.carrierCode.isNullOrEmpty()

    /**
     * Codes 1 to 3 map to the matching levels; null, 0, 4 or any other value gives NONE.
     */
    val signatureLevel: SignatureLevel = when (signatureRequired) {
        1 -> SignatureLevel.ADULT
        2 -> SignatureLevel.DIRECT
        3 -> SignatureLevel.INDIRECT
        else -> SignatureLevel.NONE
    }
}
