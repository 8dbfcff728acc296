/*
 * Reads and writes MultiPolygon with Moshi by mapping a JSON object's "type" and "coordinates"
 * keys onto the constructor. Two delegate adapters are built once from the Moshi instance: one for
 * the nullable string and one for the four-deep list of boxed doubles. fromJson accepts the keys
 * in any order and builds the object only after endObject. toJson writes both keys in a fixed
 * order.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultiPolygonJsonAdapter(moshi: Moshi) : JsonAdapter<MultiPolygon>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val listOfListOfListOfListOfDoubleAdapter: JsonAdapter<List<List<List<List<Double>>>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    Types.newParameterizedType(
                        List::class.java,
                        Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
                    )
                )
            ),
            emptySet(),
            "coordinates"
        )

    override fun fromJson(reader: JsonReader): MultiPolygon {
        var type: String? = null
        var coordinates: List<List<List<List<Double>>>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "type", 1 for "coordinates" and -1 for any other key, so in
            // {"bbox":[0],"type":"X","coordinates":[]} the bbox pair is skipped and the rest still
            // parses.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> coordinates = listOfListOfListOfListOfDoubleAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "coordinates",
                    "coordinates",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null coordinates value already failed above with unexpectedNull, while an
        // absent key fails here with missingProperty; a missing type simply stays null.
        return MultiPolygon(
            type,
            coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MultiPolygon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("coordinates")
        listOfListOfListOfListOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }

    /**
     * 34 is the length of "GeneratedJsonAdapter(MultiPolygon)", so the builder never has to grow.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MultiPolygon").append(')')
    }
}
