/*
 * A customer's DVIR definition, stored as a Room entity and parsed from JSON. pointNameMap is kept
 * out of the table by @Ignore and maps each inspection point id to its name; it is null when the
 * point list is null, and a repeated id keeps the later name.
 */
package com.talsatro.base.api.models.dvir

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class CustomerDVIR(
        @PrimaryKey val id: Long,
        @Json(name="customer") val customerId: Long,
        @Json(name="dvir_type") val dvirType: DVIRType,
        @Json(name="inspection_points") val customerInspectionPoints: List<CustomerInspectionPoint>?
) {
    // Inspection point id to its name, built once on construction
    @Ignore
    val pointNameMap: Map<Long, String>? = customerInspectionPoints?.associate(::pointNameEntry)
    private fun pointNameEntry(it: CustomerInspectionPoint) =
            it.id to it.inspectionPoint.inspectionPointName
}
