package com.talsatro.base.api.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import app.api2.DateTimeExt
import app.api2.DateTimeExt.fromEpochMillis
import app.api2.DateTimeExt.toEpochMillis

import java.time.OffsetDateTime
import java.time.ZoneOffset

class OffsetDateTimeAdapter {
  @FromJson
  fun fromJson(value: String): OffsetDateTime =
    OffsetDateTime.parse(value, DateTimeExt.formatter).toEpochMillis().fromEpochMillis()

  @ToJson
  fun toJson(value: OffsetDateTime): String =
    value.withOffsetSameInstant(ZoneOffset.UTC).toString()
}
