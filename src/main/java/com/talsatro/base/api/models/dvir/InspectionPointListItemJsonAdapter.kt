/*
 * Converts InspectionPointListItem to and from a two-field JSON object, mapping "value" onto
 * textValue. Both fields are required: a null fails while its value is being read, and an absent
 * field fails only after the closing brace. Unknown names are skipped, so extra names in the
 * object do not break parsing.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class InspectionPointListItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InspectionPointListItem>() {
  /**
   * Index 0 is id and index 1 is value in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "textValue")

  override fun fromJson(reader: JsonReader): InspectionPointListItem {
    var id: Long? = null
    var textValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name; skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // textValue must be a string; for example {"id":4,"value":null} throws unexpectedNull
        // naming textValue and "value".
        1 -> textValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textValue", "value",
            reader)
      }
    }
    reader.endObject()
    // {"id":4} alone gets this far and then fails on textValue through missingProperty.
    return InspectionPointListItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        textValue = textValue ?: throw Util.missingProperty("textValue", "value", reader)
        )
  }

  /**
   * Refuses a null item; wrap this adapter with nullSafe() to emit JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: InspectionPointListItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("value")
    stringAdapter.toJson(writer, value_.textValue)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("InspectionPointListItem").append(')') }
}
