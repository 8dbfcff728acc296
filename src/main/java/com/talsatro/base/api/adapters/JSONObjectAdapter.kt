package com.talsatro.base.api.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import okio.Buffer

import org.json.JSONObject

class JSONObjectAdapter {
  @FromJson
  fun fromJson(reader: JsonReader): JSONObject? {
    // Anything that is not a JSON object comes back as null.
    return (reader.readJsonValue() as? Map<*, *>)?.let { JSONObject(it) }
  }

  @ToJson
  fun toJson(
    writer: JsonWriter,
    value: JSONObject?,
  ) {
    // A null value writes nothing.
    value?.let {
      // Writes the object's JSON text into the output as a raw value
      Buffer().run {
        writeUtf8(it.toString())
        // Throws when the value is used as a map key, before any text is copied to the output.
        writer.value(this)
      }
    }
  }
}
