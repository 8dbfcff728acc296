/*
 * Reads and writes TrainingModuleCategory as a JSON object with the keys id, name, order and
 * topic. fromJson gathers each field into a nullable local while scanning the object and skips
 * unknown keys. It builds the result only once id, name and topic have all been seen. toJson
 * writes all four keys in a fixed order. Of the four, only order may be null or absent.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TrainingModuleCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingModuleCategory>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * means renumbering those branches.
     */
    private val options = JsonReader.Options.of("id", "name", "order", "topic")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "categoryName")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "categoryOrder")

    /**
     * Declared nullable so a null result can be detected and rejected below.
     */
    private val trainingCategoryTopicAdapter: JsonAdapter<TrainingCategoryTopic?> =
        moshi.adapter(TrainingCategoryTopic::class.java, emptySet<Annotation>(), "topic")

    public override fun fromJson(reader: JsonReader): TrainingModuleCategory {
        var id: Int? = null
        var categoryName: String? = null
        var categoryOrder: Int? = null
        var topic: TrainingCategoryTopic? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a required key fails at once, naming both the
                        // Kotlin property and the JSON key.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    if (categoryName == null) {
                        throw Util.unexpectedNull("categoryName", "name", reader)
                    }
                }
                // An explicit null and a missing key both leave categoryOrder null.
                2 -> categoryOrder = nullableIntAdapter.fromJson(reader)
                3 -> {
                    topic = trainingCategoryTopicAdapter.fromJson(reader)
                    if (topic == null) {
                        throw Util.unexpectedNull("topic", "topic", reader)
                    }
                }
                -1 -> {
                    // Both calls are needed: skipName drops the key and skipValue drops its whole
                    // value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing required keys are caught only after the object closes. If a key repeats, the
        // last value read wins.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (categoryName == null) {
            throw Util.missingProperty("categoryName", "name", reader)
        }
        if (topic == null) {
            throw Util.missingProperty("topic", "topic", reader)
        }

        return TrainingModuleCategory(
            id = id,
            categoryName = categoryName,
            categoryOrder = categoryOrder,
            topic = topic
        )
    }

    /**
     * A null value is rejected here; writing a nullable category needs the adapter wrapped with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: TrainingModuleCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("order")
        // The order key is always written, with a JSON null when categoryOrder is null.
        nullableIntAdapter.toJson(writer, value_.categoryOrder)
        writer.name("topic")
        trainingCategoryTopicAdapter.toJson(writer, value_.topic)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TrainingModuleCategory)"
}
