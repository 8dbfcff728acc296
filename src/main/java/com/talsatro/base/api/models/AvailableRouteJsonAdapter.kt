/*
 * Converts AvailableRoute to and from a JSON object with id, name and terminal for Moshi. Reading
 * walks the object's names, sends each to a delegate adapter chosen by its index in options and
 * skips unknown names. id and name must be present and non-null, while terminal may be null or
 * missing. Writing emits all three names in a fixed order.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailableRouteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailableRoute>() {
  /**
   * Each name's position here is the index that fromJson's when branches match: 0 is id, 1 is name
   * and 2 is terminal.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "terminal")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableTerminalAdapter: JsonAdapter<Terminal?> =
      moshi.adapter(Terminal::class.java, emptySet(), "terminal")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AvailableRoute").append(')')
  }

  override fun fromJson(reader: JsonReader): AvailableRoute {
    var id: Long? = null
    var name: String? = null
    var terminal: Terminal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // There is no null check here, so an explicit null terminal is accepted, unlike id and
        // name.
        2 -> terminal = nullableTerminalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value during the loop, so the last occurrence in the
    // object wins.
    return AvailableRoute(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        terminal = terminal
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvailableRoute?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("terminal")
    nullableTerminalAdapter.toJson(writer, value_.terminal)
    writer.endObject()
  }
}
