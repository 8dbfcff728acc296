package com.talsatro.base.api.adapters

import J6.p9

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import com.google.android.gms.maps.model.LatLng

import pc.t_2

/**
 * Points are written as signed deltas from the previous point, after scaling degrees by 1e5.
 */
class EncodedPolylineAdapter {
  @FromJson
  fun fromJson(encodedPolyline: String): List<LatLng> =
    t_2.G0(p9.d(encodedPolyline))

  @ToJson
  fun toJson(polyline: List<LatLng>): String {
    val buffer = StringBuffer()
    var prevLat: Long = 0
    var prevLng: Long = 0
    for (point in polyline) {
      // Rounding to 1e5 keeps five decimal places, e.g. 37.422131 becomes 3742213.
      val lat = Math.round(point.latitude * 1E5)
      val lng = Math.round(point.longitude * 1E5)
      p9.e(lat - prevLat, buffer)
      p9.e(lng - prevLng, buffer)
      prevLat = lat
      prevLng = lng
    }

    return buffer.toString()
  }
}
