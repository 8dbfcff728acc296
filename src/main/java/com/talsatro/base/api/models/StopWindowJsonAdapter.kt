/*
 * Turns StopWindow values into JSON objects and back through Moshi, mapping the keys id, stop,
 * window_start, window_end and color onto id, stopId, start, end and colorHex. fromJson reads keys
 * in any order and records in a bit mask which of the three string keys were present. If all three
 * were present it builds the object directly; otherwise it uses a constructor that fills in
 * defaults, which it finds by reflection and caches after first use. toJson writes the five keys
 * in a fixed order.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StopWindowJsonAdapter(moshi: Moshi) : JsonAdapter<StopWindow>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the when
   * branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "stop", "window_start",
      "window_end", "color")

  /**
   * Shared by id and stopId; the callers turn a JSON null from it into an error.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "start")

  // Synthetic constructor that applies the defaults of properties missing from the JSON.
  @Volatile
  private var constructorRef: Constructor<StopWindow>? = null

  public override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("StopWindow").append(')') }

  public override fun fromJson(reader: JsonReader): StopWindow {
    var id: Long? = null
    var stopId: Long? = null
    var start: String? = null
    var end: String? = null
    var colorHex: String? = null
    // One bit per defaulted parameter; a cleared bit means the value was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails here with unexpectedNull, while an absent key is caught after
          // the loop by missingProperty.
          id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          stopId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopId", "stop", reader)
        }
        2 -> {
          start = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          end = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          colorHex = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // This value is -1 with only bits 2, 3 and 4 cleared, meaning all three strings were read. If
    // only window_start came, mask0 is 0xfffffffb, so the else branch runs and the still-set bits
    // 3 and 4 make the constructor use defaults for end and colorHex.
    if (mask0 == 0xffffffe3.toInt()) {
      return StopWindow(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          stopId = stopId ?: throw Util.missingProperty("stopId", "stop", reader),
          start = start,
          end = end,
          colorHex = colorHex
      )
    } else {
      // The lookup runs only while constructorRef is null, and the result is kept for later calls;
      // its parameters are the five values, the Int mask and the marker, which is passed as null.
      val localConstructor: Constructor<StopWindow> = this.constructorRef
          ?: StopWindow::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          stopId ?: throw Util.missingProperty("stopId", "stop", reader),
          start,
          end,
          colorHex,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: StopWindow?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, `value_`.id)
    writer.name("stop")
    this.longAdapter.toJson(writer, `value_`.stopId)
    writer.name("window_start")
    this.nullableStringAdapter.toJson(writer, `value_`.start)
    writer.name("window_end")
    this.nullableStringAdapter.toJson(writer, `value_`.end)
    writer.name("color")
    this.nullableStringAdapter.toJson(writer, `value_`.colorHex)
    writer.endObject()
  }
}
