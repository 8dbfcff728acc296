/*
 * Reads and writes TrainingModuleOfflineSubmit as an object with the two keys sessionId and
 * trainingModuleSubmit, handing the nested object to the adapter Moshi supplies for
 * TrainingModuleSubmit. Both fields are required, so no default mask or reflective constructor is
 * needed: the result is built directly once the object closes.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * For offline syncing
 */
class TrainingModuleOfflineSubmitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrainingModuleOfflineSubmit>() {
    /**
     * Index order here must match the when branches below: 0 is sessionId, 1 is
     * trainingModuleSubmit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sessionId",
        "trainingModuleSubmit",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "sessionId")

    private val trainingModuleSubmitAdapter: JsonAdapter<TrainingModuleSubmit?> = moshi.adapter(TrainingModuleSubmit::class.java, emptySet(), "trainingModuleSubmit")

    /**
     * A null on either key throws unexpectedNull while reading; a key that never appears throws
     * missingProperty after endObject; unknown keys are skipped with their values.
     */
    override fun fromJson(reader: JsonReader): TrainingModuleOfflineSubmit {
        var sessionId: Long? = null
        var trainingModuleSubmit: TrainingModuleSubmit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                1 -> {
                    trainingModuleSubmit = trainingModuleSubmitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainingModuleSubmit", "trainingModuleSubmit", reader)
                }
            }
        }
        reader.endObject()
        return TrainingModuleOfflineSubmit(
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            trainingModuleSubmit = trainingModuleSubmit ?: throw Util.missingProperty("trainingModuleSubmit", "trainingModuleSubmit", reader),
        )
    }

    /**
     * Fails on a null value instead of writing JSON null; callers that need nulls must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TrainingModuleOfflineSubmit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        longAdapter.toJson(writer, value_.sessionId)
        writer.name("trainingModuleSubmit")
        trainingModuleSubmitAdapter.toJson(writer, value_.trainingModuleSubmit)
        writer.endObject()
    }

    /**
     * Builds the label that identifies this adapter when it is printed.
     */
    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("TrainingModuleOfflineSubmit").append(')')
        }
    }
}
