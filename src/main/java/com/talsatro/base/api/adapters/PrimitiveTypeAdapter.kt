/*
 * Maps one JSON scalar to a Primitive tagged with its PrimitiveType, and writes it back through
 * the accessor that the tag selects. Strings and booleans map directly, numbers are split into
 * NUMERIC and FLOAT, and any other token reads as null.
 */
package com.talsatro.base.api.adapters

import androidx.core.text.isDigitsOnly

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import com.talsatro.base.api.models.preferences.Primitive
import com.talsatro.base.api.models.preferences.PrimitiveType

class PrimitiveTypeAdapter {
  @FromJson
  fun fromJson(reader: JsonReader): Primitive? {
    return when (reader.peek()) {
      JsonReader.Token.STRING -> {
        val string = reader.nextString()
        Primitive(string, PrimitiveType.STRING)
      }

      JsonReader.Token.NUMBER -> {
        val string = reader.nextString()
        when {
          // "-42" passes both checks and becomes NUMERIC 42. "3.5" fails the digit check and falls
          // through to FLOAT. "99999999999999999999" is all digits but overflows Long, so it also
          // becomes FLOAT.
          string.removePrefix("-").isDigitsOnly() && string.toLongOrNull() != null -> {
            Primitive(string.toLong(), PrimitiveType.NUMERIC)
          }

          string.toFloatOrNull() != null -> Primitive(string.toFloat(), PrimitiveType.FLOAT)
          else -> Primitive(string.toLong(), PrimitiveType.NUMERIC)
        }
      }

      JsonReader.Token.BOOLEAN -> {
        val boolean = reader.nextBoolean()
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
    if (value == null) return
    when (value.type) {
      PrimitiveType.BOOLEAN -> writer.value(value.booleanValue)
      PrimitiveType.STRING -> writer.value(value.stringValue)
      PrimitiveType.NUMERIC -> writer.value(value.longValue)
      PrimitiveType.FLOAT -> writer.value(value.floatValue)
    }
  }
}
