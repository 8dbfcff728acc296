/*
 * Serves as both a Moshi-mapped API model and a Room row in the Routes table, keyed by id. Most
 * JSON fields are optional with null defaults, but id, route and status must be present.
 */
package com.talsatro.base.api.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate

/** The current routes representation we get back from the API */
@Entity(tableName = "Routes")
@JsonClass(generateAdapter = true)
@Keep
data class CurrentRoute(
    @PrimaryKey val id: Long,

    val route: Long,
    val day: LocalDate? = null,
    @Json(name = "driver") val driverId: Long? = null,
    val vehicle: Long? = null,
    val url: String? = null,

    val current: Boolean? = null,
    @Json(name = "miles_traveled") val milesTraveled: Int? = null,
    @Json(name = "miles_total") val milesTotal: Double? = null,
    @Json(name = "est_travel_time") val estTravelTime: Int? = null,
    @Json(name = "est_distance") val estDistance: Int? = null,
    val status: AlriLioStatus,

    @Json(name = "optimize_seq") val optimizeSeq: Boolean? = null,
    @Json(name = "estimate_only") val estimateOnly: Boolean? = null,

    ) {

    /**
     * Room's Ignore keeps routeName and driver out of the Routes table, so a route read back from
     * the database has them null. Moshi still maps them, with driver under the key driver_data.
     */
    @Ignore
    var routeName: String? = null

    @Ignore
    @Json(name = "driver_data") var driver: Driver? = null
}
