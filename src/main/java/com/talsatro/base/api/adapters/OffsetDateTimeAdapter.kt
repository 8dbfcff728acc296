/*
 * Reading parses the string with isoFormatter and rebuilds the value from its epoch milliseconds
 * through fromEpochMillis. Writing shifts the value to UTC at the same instant before formatting.
 * Unlike the date adapters, a bad string throws here.
 */
package com.talsatro.base.api.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import app.api2.epochMillis
import app.api2.fromEpochMillis
import app.api2.isoFormatter

import java.time.OffsetDateTime
import java.time.ZoneOffset

class OffsetDateTimeAdapter {
  @FromJson
  fun fromJson(value: String): OffsetDateTime =
    fromEpochMillis(OffsetDateTime.parse(value, isoFormatter).epochMillis)

  @ToJson
  fun toJson(value: OffsetDateTime): String =
    value.withOffsetSameInstant(ZoneOffset.UTC).toString()
}
