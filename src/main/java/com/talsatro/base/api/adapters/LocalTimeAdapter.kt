/*
 * Converts ISO times to and from JSON strings for Moshi. Unparsable input reads as null, and a
 * null time writes an empty string.
 */
package com.talsatro.base.api.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalTime

class LocalTimeAdapter {
  @FromJson
  fun fromJson(value: String): LocalTime? =
    try { LocalTime.parse(value) } catch (e: Exception) { null }

  @ToJson
  fun toJson(time: LocalTime?): String =
    time?.toString().orEmpty()
}
