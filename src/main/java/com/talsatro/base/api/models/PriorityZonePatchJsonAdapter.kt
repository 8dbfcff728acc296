/*
 * Moshi adapter for PriorityZonePatch that maps the single priority_zones key to priorityZones and
 * hands its contents to the PriorityZones adapter from the Moshi instance. Reading ignores unknown
 * keys. It rejects an explicit JSON null and a missing key with separate errors.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriorityZonePatchJsonAdapter(moshi: Moshi) : JsonAdapter<PriorityZonePatch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("priority_zones")

  private val priorityZonesAdapter: JsonAdapter<PriorityZones> =
    moshi.adapter(PriorityZones::class.java, emptySet(), "priorityZones")

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("PriorityZonePatch").append(')')
  }

  override fun fromJson(reader: JsonReader): PriorityZonePatch {
    // Nullable only while reading; if it is still null after the loop, the key never appeared.
    var priorityZones: PriorityZones? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null value fails here, at the current reader position, before the object is
        // finished.
        0 -> priorityZones = priorityZonesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "priorityZones", "priority_zones", reader)
      }
    }
    reader.endObject()
    // Checked after endObject, so a missing key is reported only after the whole object has been
    // scanned.
    return PriorityZonePatch(
      priorityZones = priorityZones ?: throw Util.missingProperty("priorityZones",
          "priority_zones", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PriorityZonePatch?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priority_zones")
    priorityZonesAdapter.toJson(writer, value_.priorityZones)
    writer.endObject()
  }
}
