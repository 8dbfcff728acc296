/*
 * Reads and writes the response wrapper whose results key holds a JSON array of worked shift
 * breaks, handing each element to whatever adapter Moshi supplies for List<WorkedShiftBreak>.
 * Other keys are skipped, and both a null and a missing results value fail the read.
 */
package com.talsatro.base.api.models.workedshifts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkedShiftBreaksListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkedShiftBreaksListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * The list type is built with Types.newParameterizedType because List::class.java alone would
   * lose the element type.
   */
  private val listOfWorkedShiftBreakAdapter: JsonAdapter<List<WorkedShiftBreak>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkedShiftBreak::class.java),
      emptySet(), "results")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("WorkedShiftBreaksListResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): WorkedShiftBreaksListResponse {
    var results: List<WorkedShiftBreak>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted here; only a JSON null is rejected.
          results = listOfWorkedShiftBreakAdapter.fromJson(reader)
          if (results == null) {
            throw Util.unexpectedNull("results", "results", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fails when no results key appeared, so {} throws while {"results": []} yields an empty list.
    if (results == null) {
      throw Util.missingProperty("results", "results", reader)
    }
    return WorkedShiftBreaksListResponse(
        results = results
    )
  }

  override fun toJson(writer: JsonWriter, value: WorkedShiftBreaksListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfWorkedShiftBreakAdapter.toJson(writer, value.results)
    writer.endObject()
  }
}
