/*
 * Converts ISO dates to and from JSON strings for Moshi. Unparsable input reads as null, and a
 * null date writes an empty string.
 */
package com.talsatro.base.api.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDate

class LocalDateAdapter {
  @FromJson
  fun fromJson(value: String): LocalDate? =
    try { LocalDate.parse(value) } catch (e: Exception) { null }

  @ToJson
  fun toJson(date: LocalDate?): String =
    date?.toString().orEmpty()
}
