/*
 * Reads and writes StopPackagePhotoBinary as a JSON object with one required image key, handing
 * the string itself to the String adapter taken from the Moshi instance. fromJson keeps the value
 * while it scans keys, then builds the object once the closing brace is consumed; toJson writes
 * the same single key back.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
class StopPackagePhotoBinaryJsonAdapter(moshi: Moshi) : JsonAdapter<StopPackagePhotoBinary>() {
    private val options = JsonReader.Options.of("image")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): StopPackagePhotoBinary {
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for image fails here at once, before the missing-key check; a
                // repeated image key keeps the last value read.
                0 -> image = stringAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
                -1 -> {
                    // Unknown keys are skipped name first and then value, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // image can only still be null here when the key never appeared.
        return StopPackagePhotoBinary(
            image = image ?: throw missingProperty("image", "image", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: StopPackagePhotoBinary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 characters of prefix, 22 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("StopPackagePhotoBinary").append(')')
    }
}
