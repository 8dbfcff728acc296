/*
 * Lets Moshi read and write a list of coordinates as one encoded polyline string, decoding with
 * PolyUtil on read and encoding on write.
 */
package com.talsatro.base.api.adapters

import com.google.maps.android.PolyUtil

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import com.google.android.gms.maps.model.LatLng

class EncodedPolylineAdapter {
  @FromJson
  fun fromJson(encodedPolyline: String): List<LatLng> =
    PolyUtil.decode(encodedPolyline).toList()

  @ToJson
  fun toJson(polyline: List<LatLng>): String {
    return PolyUtil.encode(polyline)
  }
}
