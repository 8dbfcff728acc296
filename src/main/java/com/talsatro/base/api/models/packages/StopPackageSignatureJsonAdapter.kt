/*
 * Converts StopPackageSignature to and from a JSON object with three required keys:
 * stop_package_signature_file, stop_package and name. Each value goes through its own adapter from
 * the Moshi instance: the StopPackagePhotoBinary adapter for the nested image object, a Long
 * adapter for the package id and a String adapter for the name. fromJson stores values in nullable
 * locals as keys arrive in any order, then validates them after endObject. toJson writes the keys
 * back in a fixed order.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
class StopPackageSignatureJsonAdapter(moshi: Moshi) : JsonAdapter<StopPackageSignature>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 matched by the when branches, so
     * reordering one requires reordering the other.
     */
    private val options = JsonReader.Options.of("stop_package_signature_file", "stop_package", "name")

    private val stopPackagePhotoBinaryAdapter =
        moshi.adapter<StopPackagePhotoBinary>(StopPackagePhotoBinary::class.java, emptySet(), "binary")

    /**
     * Unlike the bulk adapter, stop_package is read as one number, so an array of ids under this
     * key is not accepted.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "packageId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): StopPackageSignature {
        var binary: StopPackagePhotoBinary? = null
        var packageId: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested image object is decoded by its own adapter, which enforces its own
                // required image key.
                0 -> binary = stopPackagePhotoBinaryAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "binary",
                    "stop_package_signature_file",
                    reader,
                )

                // A null package id fails at once, and the error names packageId together with the
                // JSON key stop_package.
                1 -> packageId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "packageId",
                    "stop_package",
                    reader,
                )

                2 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)

                -1 -> {
                    // Extra keys are skipped without error, name first and then value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty reports it, checked
        // in the order binary, packageId, name.
        return StopPackageSignature(
            binary = binary ?: throw missingProperty("binary", "stop_package_signature_file", 
                reader),
            packageId = packageId ?: throw missingProperty("packageId", "stop_package", reader),
            name = name ?: throw missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: StopPackageSignature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order written here is fixed and does not depend on the order in which the keys
        // were read.
        writer.beginObject()
        writer.name("stop_package_signature_file")
        stopPackagePhotoBinaryAdapter.toJson(writer, value_.binary)
        writer.name("stop_package")
        longAdapter.toJson(writer, value_.packageId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 42 is 21 prefix characters, 20 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("StopPackageSignature").append(')')
    }
}
