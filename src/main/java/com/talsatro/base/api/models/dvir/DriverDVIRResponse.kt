/*
 * Holds a count and a list of DriverDVIR records read from JSON.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverDVIRResponse(
  val count: Int,
  val results: List<DriverDVIR>,
)
