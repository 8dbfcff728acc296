/*
 * Describes one inspection point: an id, a name read from "name", a DVIRDataType read from
 * "point_type" and optional list items.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InspectionPoint(
  val id: Long,
  @Json(name = "name")
  val inspectionPointName: String,
  @Json(name = "point_type")
    val dataType: DVIRDataType,
  @Json(name = "list_items")
    val listItems: List<InspectionPointListItem>?,
)
