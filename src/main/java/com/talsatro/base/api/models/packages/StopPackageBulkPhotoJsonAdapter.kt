/*
 * Converts StopPackageBulkPhoto to and from a JSON object with Moshi, mapping
 * stop_package_photo_file to the photo binary and stop_packages to the id list. Both fields are
 * required, so reading fails on a JSON null or a missing key, while unknown keys are skipped. Each
 * field is handled by a nested adapter taken from the same Moshi instance when this adapter is
 * built.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StopPackageBulkPhotoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopPackageBulkPhoto>() {
    /**
     * The order of these keys fixes the indexes selectName returns: 0 for the photo file, 1 for
     * the id list and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stop_package_photo_file",
            "stop_packages")

    private val stopPackagePhotoBinaryAdapter: JsonAdapter<StopPackagePhotoBinary> =
            moshi.adapter(StopPackagePhotoBinary::class.java, emptySet(), "photoFile")

    /**
     * Long is requested as its boxed type because a List type argument cannot be a primitive.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "stopPackageIds")

    override fun toString(): String = "GeneratedJsonAdapter(" + "StopPackageBulkPhoto" + ")"

    override fun fromJson(reader: JsonReader): StopPackageBulkPhoto? {
        var photoFile: StopPackagePhotoBinary? = null
        var stopPackageIds: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    photoFile = stopPackagePhotoBinaryAdapter.fromJson(reader)
                    // A JSON null is rejected here, before the missing-key check, so the error
                    // names the null value rather than an absent key.
                    if (photoFile == null) {
                        throw Util.unexpectedNull("photoFile", "stop_package_photo_file", reader)
                    }
                }
                1 -> {
                    stopPackageIds = listOfLongAdapter.fromJson(reader)
                    if (stopPackageIds == null) {
                        throw Util.unexpectedNull("stopPackageIds", "stop_packages", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value, and a key that never appears throws here.
        return StopPackageBulkPhoto(
                photoFile = photoFile ?: throw Util.missingProperty("photoFile",
                        "stop_package_photo_file", reader),
                stopPackageIds = stopPackageIds ?: throw Util.missingProperty("stopPackageIds",
                        "stop_packages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StopPackageBulkPhoto?) {
        // A null value is refused; callers that need null output wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stop_package_photo_file")
        stopPackagePhotoBinaryAdapter.toJson(writer, value_.photoFile)
        writer.name("stop_packages")
        listOfLongAdapter.toJson(writer, value_.stopPackageIds)
        writer.endObject()
    }
}
