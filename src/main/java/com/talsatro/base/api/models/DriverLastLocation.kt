/*
 * Holds a driver's last reported position and exposes it to map code through the MapItem
 * interface.
 */
package com.talsatro.base.api.models

import app.dao.MapItem
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class DriverLastLocation(
  val id: Long?,
  val dt: OffsetDateTime?,
  val driver: Long?,
  @Json(name = "route_day") val alriLioId: Long?,
  val speed: Double?,
  val lat: Float? = null,
  val lon: Float? = null,
  val stopped: Boolean? = null,
  val vehicle: String? = null,
  @Json(name = "horizontal_accuracy") val horizontalAccuracy: Double? = null
) : MapItem {
  /**
   * Computed once at construction; a missing lat or lon becomes 0.0.
   */
  override val googleLatLng: LatLng = LatLng(lat?.toDouble() ?: 0.0, lon?.toDouble() ?: 0.0)
}
