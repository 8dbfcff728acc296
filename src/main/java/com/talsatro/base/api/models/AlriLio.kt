/*
 * Describes one route day as it is decoded from JSON and as it is stored by Room. The @Json
 * annotations map the wire keys onto the Kotlin property names. The stops list sits outside the
 * constructor, so it has to be filled in after the object is built.
 */
package com.talsatro.base.api.models

import androidx.room.Ignore
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Moshi codegen reads the other properties under their own names. updatedAt has a default, so a
 * payload without it gets the time of decoding.
 */
@JsonClass(generateAdapter = true)
data class AlriLio(
    @Json(name = "id")
    val alriLioId: Long,
    val day: String?,
    val url: String,
    @Json(name = "optimize")
    val optimizeUrl: String?,
    @Json(name = "optimize_seq")
    val optimizeSeq: Boolean,
    @Json(name = "current")
    val isCurrentAlriLio: Boolean,
    val status: AlriLioStatus,
    val route: Route?,
    val driver: Driver?,
    @Json(name = "estimate_only")
    val estimateOnly: Boolean,
    @Json(name = "miles_traveled")
    val milesTraveled: Double,
    @Json(name = "miles_total")
    val milesTotal: Double,
    @Json(name = "drive_time")
    val driveTime: Double,
    @Json(name = "stops_per_hour")
    val stopsPerHour: Double?,
    @Json(name = "est_travel_time")
    val estimatedTravelTime: Double?,
    @Json(name = "est_distance")
    val estimatedDistance: Double?,
    @Json(name = "end_locations_encoded")
    val endLocations: List<LatLng>?,
    @Json(name = "is_carrier_sync_preview")
    val isCarrierSyncPreview: Boolean,
    @Json(name = "priority_zones")
    val priorityZones: PriorityZones?,

    // Defaults to the time of creation.
    val updatedAt: OffsetDateTime = OffsetDateTime.now()
) {

    // Set separately; not part of equals/hashCode.
    @Ignore
    var stops: List<Stop> = listOf()
}
