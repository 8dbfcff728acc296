/*
 * Holds one navigation step both as a database row, keyed by route_day plus seq, and as a JSON
 * object; property alriLio maps to route_day in both.
 */
package com.talsatro.base.api.models.navigation_steps

import androidx.room.ColumnInfo
import androidx.room.Entity

import com.squareup.moshi.Json

@Entity(tableName = "NavigationSteps", primaryKeys = ["route_day", "seq"])
data class NavigationStep(
    @ColumnInfo("route_day")
    @Json(name = "route_day")
    val alriLio: Long,
    @ColumnInfo("seq")
    @Json(name = "seq")
    val sequence: Int,
    val distance: Int,
    val duration: Int,
    @Json(name = "encoded_polyline")
    val encodedPolyline: String,
    @Json(name = "html_instructions")
    val htmlInstructions: String,
)
