/*
 * Converts AssignRouteSubmit to and from {"driver": <number>} for Moshi. Reading loops over the
 * object's names, matches each by its index in options and skips unknown ones. Writing emits
 * driver for every non-null value.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssignRouteSubmitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssignRouteSubmit>() {
  /**
   * Index 0 returned by selectName means "driver", so reordering these names changes which when
   * branch handles it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("driver")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "driver")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AssignRouteSubmit").append(')')
  }

  override fun fromJson(reader: JsonReader): AssignRouteSubmit {
    var driver: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> driver = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driver", "driver",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit null fails inside the loop, while an absent key fails here after the object is
    // closed. Either way no object is built without a driver.
    return AssignRouteSubmit(
        driver = driver ?: throw Util.missingProperty("driver", "driver", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssignRouteSubmit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("driver")
    longAdapter.toJson(writer, value_.driver)
    writer.endObject()
  }
}
