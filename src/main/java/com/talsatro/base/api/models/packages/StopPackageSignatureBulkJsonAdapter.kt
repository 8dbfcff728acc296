/*
 * Converts StopPackageSignatureBulk to and from a JSON object with three required keys. The
 * StopPackagePhotoBinary adapter reads stop_package_signature_file, a List<Long> adapter reads
 * stop_packages and a String adapter reads name, and all three adapters come from the Moshi
 * instance. fromJson accepts the keys in any order and builds the object after endObject. toJson
 * writes them in the order stop_package_signature_file, stop_packages, name.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
class StopPackageSignatureBulkJsonAdapter(moshi: Moshi) : JsonAdapter<StopPackageSignatureBulk>() {
    /**
     * Index order here must match the when branches: 0 for the image wrapper, 1 for the id list
     * and 2 for the name.
     */
    private val options = JsonReader.Options.of("stop_package_signature_file", "stop_packages", 
        "name")

    private val stopPackagePhotoBinaryAdapter =
        moshi.adapter<StopPackagePhotoBinary>(StopPackagePhotoBinary::class.java, emptySet(), "binary")

    /**
     * The element type is the boxed Long, because a parameterized type cannot take the primitive
     * long as its argument.
     */
    private val listOfLongAdapter = moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java, 
        Long::class.javaObjectType), emptySet(), "packageId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): StopPackageSignatureBulk {
        var binary: StopPackagePhotoBinary? = null
        var packageId: List<Long>? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested object is parsed by its own adapter, so a missing image key inside it
                // fails there rather than here.
                0 -> binary = stopPackagePhotoBinaryAdapter.fromJson(reader)
                        ?: throw unexpectedNull("binary", "stop_package_signature_file", reader)
                // An empty array is accepted and gives an empty list; only a JSON null is rejected
                // at this point.
                1 -> packageId = listOfLongAdapter.fromJson(reader)
                    ?: throw unexpectedNull("packageId", "stop_packages", reader)
                2 -> name = stringAdapter.fromJson(reader) 
                    ?: throw unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unrecognized keys are discarded, name and then value, leaving the reader at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in the order binary, packageId, name, so when several are
        // absent the first in that order is reported.
        return StopPackageSignatureBulk(
            binary = binary ?: throw missingProperty("binary", "stop_package_signature_file", 
                reader),
            packageId = packageId ?: throw missingProperty("packageId", "stop_packages", reader),
            name = name ?: throw missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: StopPackageSignatureBulk?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stop_package_signature_file")
        stopPackagePhotoBinaryAdapter.toJson(writer, value_.binary)
        writer.name("stop_packages")
        listOfLongAdapter.toJson(writer, value_.packageId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 46 is 21 prefix characters, 24 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("StopPackageSignatureBulk").append(')')
    }
}
