/*
 * Converts WorkedShiftsListResponse to and from a JSON object with a single results key,
 * delegating the array to a List<WorkedShift> adapter obtained from Moshi.
 */
package com.talsatro.base.api.models.workedshifts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class WorkedShiftsListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WorkedShiftsListResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("results")
    /**
     * The parameterized type lets Moshi supply a list adapter that applies WorkedShift's own
     * adapter to each element.
     */
    private val listOfWorkedShiftAdapter: JsonAdapter<List<WorkedShift>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, WorkedShift::class.java),
            emptySet(),
            "results"
        )

    override fun fromJson(reader: JsonReader): WorkedShiftsListResponse {
        var results: List<WorkedShift>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than results is skipped, so an object with extra fields still parses.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    results = listOfWorkedShiftAdapter.fromJson(reader)
                    if (results == null) throw Util.unexpectedNull("results", "results", reader)
                }
            }
        }
        reader.endObject()

        // An object lacking results, such as {}, throws missingProperty; an empty array gives an
        // empty list.
        return WorkedShiftsListResponse(
            results = results ?: throw Util.missingProperty("results", "results", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WorkedShiftsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfWorkedShiftAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    /**
     * 46 = 21 for "GeneratedJsonAdapter(" + 24 for "WorkedShiftsListResponse" + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("WorkedShiftsListResponse").append(')')
    }
}
