/*
 * Converts TrainingModuleSubmit to and from a JSON object with the keys driver, signature and
 * training_module, which map to the properties driver, base64Image and moduleId. fromJson reads
 * the keys in any order, skips unknown ones, and fails on a null or absent value. toJson always
 * writes all three keys.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrainingModuleSubmitJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingModuleSubmit>() {
    /**
     * selectName returns the position of a key in this list, so the indexes 0, 1 and 2 tested in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driver", "signature", "training_module")

    /**
     * One adapter serves both driver and moduleId; the name argument labels the lookup in Moshi's
     * errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "driver"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "base64Image"
    )

    override fun fromJson(reader: JsonReader): TrainingModuleSubmit {
        reader.beginObject()
        var driver: Long? = null
        var moduleId: Long? = null
        var base64Image: String? = null
        while (reader.hasNext()) {
            val x1 = reader.selectName(options)
            // Example: for {"driver":5,"signature":"abc","training_module":9,"x":1} the names
            // select 0, 1, 2 and -1, the x pair is skipped whole, and the result has driver 5,
            // base64Image "abc" and moduleId 9.
            if (x1 == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            } else if (x1 == 0) {
                driver = longAdapter.fromJson(reader)
                // An explicit JSON null fails here at once, while a repeated key just overwrites
                // the earlier value.
                if (driver == null) {
                    throw Util.unexpectedNull("driver", "driver", reader)
                }
            } else if (x1 == 1) {
                base64Image = stringAdapter.fromJson(reader)
                if (base64Image == null) {
                    throw Util.unexpectedNull("base64Image", "signature", reader)
                }
            } else if (x1 == 2) {
                moduleId = longAdapter.fromJson(reader)
                if (moduleId == null) {
                    throw Util.unexpectedNull("moduleId", "training_module", reader)
                }
            }
        }
        reader.endObject()
        // Absence can only be known once the whole object is read, so these checks come after
        // endObject.
        if (driver == null) {
            throw Util.missingProperty("driver", "driver", reader)
        }
        if (base64Image == null) {
            throw Util.missingProperty("base64Image", "signature", reader)
        }
        if (moduleId == null) {
            throw Util.missingProperty("moduleId", "training_module", reader)
        }
        return TrainingModuleSubmit(
            driver = driver,
            base64Image = base64Image,
            moduleId = moduleId
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrainingModuleSubmit?) {
        // Writing a null TrainingModuleSubmit is refused; wrapping the adapter with nullSafe()
        // makes it write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("driver")
            longAdapter.toJson(writer, value_.driver)
            writer.name("signature")
            stringAdapter.toJson(writer, value_.base64Image)
            writer.name("training_module")
            longAdapter.toJson(writer, value_.moduleId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val x = "GeneratedJsonAdapter(TrainingModuleSubmit)"
        return buildString(x.length) {
            append(x)
        }
    }
}
