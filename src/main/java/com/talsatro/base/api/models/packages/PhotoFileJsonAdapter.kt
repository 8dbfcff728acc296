/*
 * Reads and writes PhotoFile JSON objects through Moshi; id is required and must not be null,
 * while image and thumbnail may be null or missing, and toJson writes the three names in a fixed
 * order.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PhotoFileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoFile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "thumbnail")

    /**
     * The local id in fromJson is a nullable Long only so the code can tell whether the name was
     * seen; the property itself is a non-null long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Shared by image and thumbnail.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")

    override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(PhotoFile)").toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PhotoFile {
        reader.beginObject()
        var id: Long? = null
        var image: String? = null
        var thumbnail: String? = null
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit null for id fails here, with an error naming the property.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (id == null) {
            // A payload with no id name at all fails here, after the whole object has been read.
            throw Util.missingProperty("id", "id", reader)
        }
        return PhotoFile(id, image, thumbnail)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PhotoFile?) {
        if (value_ == null) {
            // Nullable values must be written through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.endObject()
    }
}
