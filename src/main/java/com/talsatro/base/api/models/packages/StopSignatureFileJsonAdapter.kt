/*
 * Converts StopSignatureFile to and from a JSON object with keys id, image and thumbnail. fromJson
 * reads keys in any order into nullable locals and skips unknown keys along with their values. It
 * checks id only after the object closes, so a missing id fails there, while an explicit null id
 * fails as soon as it is read. image and thumbnail share one nullable String adapter, so a null
 * value and an absent key both become null.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class StopSignatureFileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StopSignatureFile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "thumbnail")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  public override fun toString(): String = "GeneratedJsonAdapter(StopSignatureFile)"

  public override fun fromJson(reader: JsonReader): StopSignatureFile {
    var id: Long? = null
    var image: String? = null
    var thumbnail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"id": null} fails here, while {} reaches the constructor and fails there as a
        // missing property.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> image = nullableStringAdapter.fromJson(reader)
        2 -> thumbnail = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StopSignatureFile(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        image = image,
        thumbnail = thumbnail
    )
  }

  /**
   * A null value throws instead of being written as JSON null; callers that need null output wrap
   * this adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: StopSignatureFile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }
}
