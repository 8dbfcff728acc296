/*
 * Converts StopOrder to and from a JSON object with keys id, nav_seq and nav_seq_manual. The Long,
 * Int and Boolean adapters are fetched from Moshi once at construction and reused for every read
 * and write.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StopOrderJsonAdapter(moshi: Moshi) : JsonAdapter<StopOrder>() {
  /**
   * Option indices 0, 1 and 2 must match the when branches in fromJson; reordering these names
   * would assign values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "nav_seq", "nav_seq_manual")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "seq")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "navigationSequenceManual")

  /**
   * Capacity 31 equals the length of the resulting text.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StopOrder").append(')') }

  /**
   * Each property starts null to record whether its key was seen; if a key repeats, the last value
   * wins.
   */
  override fun fromJson(reader: JsonReader): StopOrder {
    var id: Long? = null
    var seq: Int? = null
    var navigationSequenceManual: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while a key that never appears
        // fails later with missingProperty.
        0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> seq = intAdapter.fromJson(reader) ?: throw unexpectedNull("seq", "nav_seq", reader)
        2 -> navigationSequenceManual = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("navigationSequenceManual", "nav_seq_manual", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StopOrder(
        id = id ?: throw missingProperty("id", "id", reader),
        seq = seq ?: throw missingProperty("seq", "nav_seq", reader),
        navigationSequenceManual = navigationSequenceManual ?: throw
            missingProperty("navigationSequenceManual", "nav_seq_manual", reader)
    )
  }

  /**
   * Writes all three keys in the same order each time; a null value throws instead of writing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: StopOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("nav_seq")
    intAdapter.toJson(writer, value_.seq)
    writer.name("nav_seq_manual")
    booleanAdapter.toJson(writer, value_.navigationSequenceManual)
    writer.endObject()
  }
}
