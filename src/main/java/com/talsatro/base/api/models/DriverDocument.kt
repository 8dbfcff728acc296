/*
 * DriverDocument is both a Room entity and a Moshi-generated JSON model for one document belonging
 * to a driver. The numeric documentType drives two derived properties: a display string resource
 * and whether an image is expected. authHeader exists only in memory and is never stored or
 * serialized.
 */
package com.talsatro.base.api.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import resources.R

@JsonClass(generateAdapter = true)
@Entity
data class DriverDocument(
    @PrimaryKey val id: Long,
    val driver: Long,
    @Json(name = "document_type") val documentType: Int,
    val expiration: String?,
    @Json(name = "image_mobile_url")
    val imageUrl: String?,
    @Json(name = "send_notification")
    val sendNotification: Boolean?,

    // Not read from or written to JSON; empty by default
    @Ignore
    @Transient
    val authHeader: String = ""
) {
    /**
     * Only codes 1 and 2 have their own labels; any other code, such as 7, falls through to the
     * unknown label.
     */
    val typeRes: Int
        get() = when (documentType) {
            1 -> R.string.documents_type_license
            2 -> R.string.documents_type_medical
            else -> R.string.documents_type_unknown
        }

    /**
     * Unknown codes also count as needing an image, so only code 1 returns false.
     */
    val shouldHaveImage: Boolean
        // All docs have images except licenses
        get() = when (documentType) {
            1 -> false // license
            else -> true
        }
}
