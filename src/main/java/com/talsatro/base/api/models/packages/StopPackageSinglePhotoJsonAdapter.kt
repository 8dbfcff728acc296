/*
 * Reads and writes StopPackageSinglePhoto as a JSON object with two keys, stop_package_photo_file
 * and stop_package, using Moshi. fromJson walks the object once. It matches each key against the
 * options table and hands the value to either the nested photo adapter or the Long adapter. It
 * builds the object only after endObject. Both fields are required: a JSON null fails at once, and
 * a missing key fails after the loop. toJson writes the two keys in the same order as the table.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class StopPackageSinglePhotoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StopPackageSinglePhoto>() {
  /**
   * Index order matters: selectName returns 0 for stop_package_photo_file and 1 for stop_package,
   * which matches the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stop_package_photo_file",
      "stop_package")

  private val stopPackagePhotoBinaryAdapter: JsonAdapter<StopPackagePhotoBinary> =
      moshi.adapter(StopPackagePhotoBinary::class.java, emptySet(), "photoFile")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "stopPackageId")

  public override fun toString(): String = "GeneratedJsonAdapter(StopPackageSinglePhoto)"

  public override fun fromJson(reader: JsonReader): StopPackageSinglePhoto {
    var photoFile: StopPackagePhotoBinary? = null
    var stopPackageId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> photoFile = stopPackagePhotoBinaryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("photoFile", "stop_package_photo_file", reader)
        1 -> stopPackageId = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("stopPackageId", "stop_package", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, since each match overwrites the local variable.
    return StopPackageSinglePhoto(
        photoFile = photoFile ?: throw Util.missingProperty("photoFile",
            "stop_package_photo_file", reader),
        stopPackageId = stopPackageId ?: throw Util.missingProperty("stopPackageId",
            "stop_package", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StopPackageSinglePhoto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stop_package_photo_file")
    stopPackagePhotoBinaryAdapter.toJson(writer, value_.photoFile)
    writer.name("stop_package")
    longAdapter.toJson(writer, value_.stopPackageId)
    writer.endObject()
  }
}
