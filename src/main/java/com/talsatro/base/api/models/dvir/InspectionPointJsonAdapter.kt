/*
 * Converts InspectionPoint to and from JSON with Moshi, renaming "name", "point_type" and
 * "list_items" to inspectionPointName, dataType and listItems. id, name and point_type are
 * required, while list_items may be missing or null. DVIRDataType and InspectionPointListItem
 * values are decoded by adapters from the Moshi instance, so how point_type text becomes a
 * DVIRDataType is decided there, not here.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class InspectionPointJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InspectionPoint>() {
  /**
   * This order fixes selectName indices 0 to 3 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "point_type",
      "list_items")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "inspectionPointName")

  private val dVIRDataTypeAdapter: JsonAdapter<DVIRDataType> =
      moshi.adapter(DVIRDataType::class.java, emptySet(), "dataType")

  /**
   * Elements are read by whichever adapter Moshi supplies for InspectionPointListItem.
   */
  private val nullableListOfInspectionPointListItemAdapter:
      JsonAdapter<List<InspectionPointListItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      InspectionPointListItem::class.java), emptySet(), "listItems")

  override fun fromJson(reader: JsonReader): InspectionPoint {
    var id: Long? = null
    var inspectionPointName: String? = null
    var dataType: DVIRDataType? = null
    var listItems: List<InspectionPointListItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name; skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // An explicit null name throws unexpectedNull, which names the property
        // inspectionPointName and the wire name "name".
        1 -> inspectionPointName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("inspectionPointName", "name", reader)
        2 -> dataType = dVIRDataTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dataType", "point_type", reader)
        // Leaving listItems null covers both a missing key and a JSON null, while an empty array
        // yields an empty list instead.
        3 -> listItems = nullableListOfInspectionPointListItemAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A missing id, name or point_type throws missingProperty, checked in that order, so an object
    // lacking both name and point_type reports name.
    return InspectionPoint(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        inspectionPointName = inspectionPointName ?:
            throw Util.missingProperty("inspectionPointName", "name", reader),
        dataType = dataType ?: throw Util.missingProperty("dataType", "point_type", reader),
        listItems = listItems
        )
  }

  override fun toJson(writer: JsonWriter, value_: InspectionPoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.inspectionPointName)
    writer.name("point_type")
    dVIRDataTypeAdapter.toJson(writer, value_.dataType)
    writer.name("list_items")
    nullableListOfInspectionPointListItemAdapter.toJson(writer, value_.listItems)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("InspectionPoint").append(')') }
}
