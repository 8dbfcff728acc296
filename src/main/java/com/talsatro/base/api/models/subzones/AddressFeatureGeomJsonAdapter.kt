/*
 * Reads and writes AddressFeatureGeom as a JSON object with a type string and a three-level
 * coordinates array. fromJson walks the object's keys once and hands each value to an adapter
 * taken from the Moshi instance at construction, skipping unknown keys. Only after the object
 * closes does it check that both fields were seen, so key order does not matter. toJson writes the
 * same two keys back, taking coordinates from the c property.
 */
package com.talsatro.base.api.models.subzones

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddressFeatureGeomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressFeatureGeom>() {
    /**
     * The indexes here match the when branches in fromJson: 0 is type and 1 is coordinates.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type")

    /**
     * The element type is boxed Double because it sits inside generic lists.
     */
    private val listOfListOfListOfDoubleAdapter: JsonAdapter<List<List<List<Double>>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType))), emptySet(), "c")

    override fun fromJson(reader: JsonReader): AddressFeatureGeom {
        var type: String? = null
        var c: List<List<List<Double>>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
                1 -> {
                    // The error names both the Kotlin property c and the JSON key coordinates.
                    c = listOfListOfListOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "c",
                        "coordinates",
                        reader
                    )
                }
            }
        }
        reader.endObject()

        // An explicit JSON null already threw above, while a key that never appeared is caught
        // here with a missing-property JsonDataException.
        val type1 = type ?: throw Util.missingProperty("type", "type", reader)
        val c1 = c ?: throw Util.missingProperty("c", "coordinates", reader)

        return AddressFeatureGeom(type1, c1)
    }

    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(AddressFeatureGeom)") }
    }

    override fun toJson(writer: JsonWriter, value: AddressFeatureGeom?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            stringAdapter.toJson(writer, value.type)
            writer.name("coordinates")
            listOfListOfListOfDoubleAdapter.toJson(writer, value.c)
            writer.endObject()
        }
    }
}
