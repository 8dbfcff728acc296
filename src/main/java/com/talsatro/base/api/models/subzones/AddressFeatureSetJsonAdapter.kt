/*
 * Converts AddressFeatureSet to and from JSON with Moshi. Three wire names differ from the
 * properties: customer for customerId, normalized_address for normalizedAddress and
 * address_features for features. Reading gathers each known key into a local, skips unknown keys
 * and builds the object only once id, zipcode, normalized_address and location have all been seen.
 * Writing emits every key in one fixed order.
 */
package com.talsatro.base.api.models.subzones

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.talsatro.base.api.models.PointLocation

public class AddressFeatureSetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressFeatureSet>() {
  /**
   * Each name's index here is its case number in fromJson's when, so reordering this list without
   * the cases would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "customer", "name", "street", "street2", "city",
      "state", "zipcode", "normalized_address", "location", "address_features")

  /**
   * Adapters are shared by fields of the same type; nullableStringAdapter, for example, serves
   * name, street, street2, city and state.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Long, so customer may be null or absent without an error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "customerId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "zipcode")

  private val pointLocationAdapter: JsonAdapter<PointLocation> = moshi.adapter(PointLocation::class.java,
      emptySet(), "location")

  /**
   * Built for MutableList of AddressFeature, which on the JVM is the same java.util.List type the
   * features property uses.
   */
  private val nullableListOfAddressFeatureAdapter: JsonAdapter<List<AddressFeature>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, AddressFeature::class.java), emptySet(), "features")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AddressFeatureSet").append(')') }

  public override fun fromJson(reader: JsonReader): AddressFeatureSet {
    // Every field starts null so the two failures can be told apart: an explicit JSON null for a
    // required key fails inside the loop with unexpectedNull, while an absent key fails after it
    // with missingProperty.
    var id: Long? = null
    var customerId: Long? = null
    var name: String? = null
    var street: String? = null
    var street2: String? = null
    var city: String? = null
    var state: String? = null
    var zipcode: String? = null
    var normalizedAddress: String? = null
    var location: PointLocation? = null
    var features: List<AddressFeature>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice is simply reassigned, so for duplicates the last value wins.
      when (reader.selectName(options)) {
        // For example, "id": null throws unexpectedNull here, while an object with no id key gets
        // past the loop and throws missingProperty at construction.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> customerId = nullableLongAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> street = nullableStringAdapter.fromJson(reader)
        4 -> street2 = nullableStringAdapter.fromJson(reader)
        5 -> city = nullableStringAdapter.fromJson(reader)
        6 -> state = nullableStringAdapter.fromJson(reader)
        7 -> zipcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipcode", "zipcode", reader)
        8 -> normalizedAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normalizedAddress",
            "normalized_address", reader)
        9 -> location = pointLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location",
            reader)
        // An absent address_features key and an explicit null both leave features null.
        10 -> features = nullableListOfAddressFeatureAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown key's whole value, including nested objects or arrays,
          // so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressFeatureSet(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        customerId = customerId,
        name = name,
        street = street,
        street2 = street2,
        city = city,
        state = state,
        zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader),
        normalizedAddress = normalizedAddress ?: throw Util.missingProperty("normalizedAddress", "normalized_address",
            reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        features = features,
    )
  }

  public override fun toJson(writer: JsonWriter, value: AddressFeatureSet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names written here must match options above for a round trip; customerId, for example, goes
    // out as customer, which option 1 reads back.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("customer")
    nullableLongAdapter.toJson(writer, value.customerId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("street2")
    nullableStringAdapter.toJson(writer, value.street2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("zipcode")
    stringAdapter.toJson(writer, value.zipcode)
    writer.name("normalized_address")
    stringAdapter.toJson(writer, value.normalizedAddress)
    writer.name("location")
    pointLocationAdapter.toJson(writer, value.location)
    writer.name("address_features")
    nullableListOfAddressFeatureAdapter.toJson(writer, value.features)
    writer.endObject()
  }
}
