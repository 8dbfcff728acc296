package com.talsatro.base.api.adapters

import app.diagnostics.isDigitsOnly

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import com.talsatro.base.api.models.preferences.Primitive
import com.talsatro.base.api.models.preferences.PrimitiveType

class PrimitiveTypeAdapter {
  @FromJson
  fun fromJson(reader: JsonReader): Primitive? {
    // String, number and boolean tokens are mapped; every other token gives null.
    return when (reader.r()) {
      JsonReader.Token.STRING -> {
        val string = reader.a0()
        Primitive(string, PrimitiveType.STRING)
      }

      JsonReader.Token.NUMBER -> {
        val string = reader.a0()
        when {
          // Only an integer that fits in a Long becomes NUMERIC.
          string.isDigitsOnly() && string.toLongOrNull() != null -> {
            Primitive(string.toLong(), PrimitiveType.NUMERIC)
          }

          // Fractions such as "1.5", and integers too large for a Long, become FLOAT.
          string.toFloatOrNull() != null -> Primitive(string.toFloat(), PrimitiveType.FLOAT)
          else -> Primitive(string.toLong(), PrimitiveType.NUMERIC)
        }
      }

      JsonReader.Token.BOOLEAN -> {
        val boolean = reader.b()
        Primitive(boolean, PrimitiveType.BOOLEAN)
      }

      else -> null
    }
  }

  @ToJson
  fun toJson(
    writer: JsonWriter,
    value: Primitive?,
  ) {
    // A null value writes nothing.
    if (value == null) return
    when (value.type) {
      PrimitiveType.BOOLEAN -> writer.F(value.booleanValue)
      PrimitiveType.STRING -> writer.I(value.stringValue)
      PrimitiveType.NUMERIC -> writer.H(value.longValue)
      PrimitiveType.FLOAT -> writer.H(value.floatValue)
    }
  }
}
