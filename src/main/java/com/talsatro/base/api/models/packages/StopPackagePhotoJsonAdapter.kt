/*
 * Converts StopPackagePhoto to and from a JSON object whose keys id, stop_package and
 * stop_package_photo_file map onto the properties id, packageId and photoFile. fromJson fills
 * three nullable locals while scanning keys in any order, then checks the two required numbers
 * after the object is closed. toJson writes all three keys in a fixed order. Both numeric keys
 * share one Long adapter from the Moshi instance.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
class StopPackagePhotoJsonAdapter(moshi: Moshi) : JsonAdapter<StopPackagePhoto>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * must keep this order.
     */
    private val options = JsonReader.Options.of("id", "stop_package", "stop_package_photo_file")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    private val nullablePhotoFileAdapter = moshi.adapter<PhotoFile?>(PhotoFile::class.java, emptySet(), "photoFile")

    override fun fromJson(reader: JsonReader): StopPackagePhoto {
        var id: Long? = null
        var packageId: Long? = null
        var photoFile: PhotoFile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // Errors name both the property and the JSON key; for example, a null stop_package
                // reports packageId and stop_package.
                1 -> packageId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "packageId",
                    "stop_package",
                    reader,
                )
                // photoFile is optional: an absent key leaves it null, and no null check applies,
                // unlike id and packageId.
                2 -> photoFile = nullablePhotoFileAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty fires only for keys that never appeared, because a present null has
        // already thrown unexpectedNull above.
        return StopPackagePhoto(
            id = id ?: throw missingProperty("id", "id", reader),
            packageId = packageId ?: throw missingProperty("packageId", 
                "stop_package", reader),
            photoFile = photoFile,
        )
    }

    override fun toJson(writer: JsonWriter, value_: StopPackagePhoto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("stop_package")
        longAdapter.toJson(writer, value_.packageId)
        writer.name("stop_package_photo_file")
        nullablePhotoFileAdapter.toJson(writer, value_.photoFile)
        writer.endObject()
    }

    /**
     * 38 is 21 prefix characters, 16 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("StopPackagePhoto").append(')')
    }
}
