/*
 * Converts StopSignature to and from JSON and hands the nested stop_package_signature_file object
 * to the StopSignatureFile adapter obtained from Moshi. One Long adapter serves both id and
 * stop_package, and one nullable String adapter serves name. fromJson collects values into locals
 * in whatever order the keys arrive, skips unknown keys, and builds the object after endObject. id
 * and stop_package must be present and non-null, while name and file fall back to null. toJson
 * always emits all four keys in a fixed order.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class StopSignatureJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StopSignature>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 3
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "stop_package_signature_file", "stop_package")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableStopSignatureFileAdapter: JsonAdapter<StopSignatureFile?> =
      moshi.adapter(StopSignatureFile::class.java, emptySet(), "file")

  public override fun toString(): String = "GeneratedJsonAdapter(StopSignature)"

  public override fun fromJson(reader: JsonReader): StopSignature {
    var id: Long? = null
    var name: String? = null
    var file: StopSignatureFile? = null
    var stopPackageId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        // The file adapter parses a nested object whole, so its own rule requiring id applies
        // inside it.
        2 -> file = nullableStopSignatureFileAdapter.fromJson(reader)
        3 -> stopPackageId = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("stopPackageId", "stop_package", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StopSignature(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        file = file,
        stopPackageId = stopPackageId ?: throw Util.missingProperty("stopPackageId",
            "stop_package", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StopSignature?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("stop_package_signature_file")
    nullableStopSignatureFileAdapter.toJson(writer, value_.file)
    writer.name("stop_package")
    longAdapter.toJson(writer, value_.stopPackageId)
    writer.endObject()
  }
}
