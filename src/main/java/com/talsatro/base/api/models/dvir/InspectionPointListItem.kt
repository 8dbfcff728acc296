/*
 * Pairs an id with the text carried in the JSON "value" field.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InspectionPointListItem(
  val id: Long,
  @Json(name = "value")
    val textValue: String,
)
