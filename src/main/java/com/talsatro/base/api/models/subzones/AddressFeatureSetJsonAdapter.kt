package com.talsatro.base.api.models.subzones

import Yb.D_2
import Yb.H_2
import Yb.L_2
import Yb.r_2
import Yb.w_2
import ac.c_2
import com.talsatro.base.api.models.PointLocation

public class AddressFeatureSetJsonAdapter(
  moshi: H_2
) : r_2<AddressFeatureSet>() {
  /**
   * Position in this list is the index matched in fromJson, so reordering it breaks the mapping.
   * JSON names differ from property names: customer is customerId, normalized_address is
   * normalizedAddress, address_features is features.
   */
  private val options: w_2.a_2 = w_2.a_2.a("id", "customer", "name", "street", "street2", "city",
      "state", "zipcode", "normalized_address", "location", "address_features")

  private val longAdapter: r_2<Long> = moshi.b(Long::class.java, emptySet(), "id")

  private val nullableLongAdapter: r_2<Long?> = moshi.b(Long::class.javaObjectType,
      emptySet(), "customerId")

  private val nullableStringAdapter: r_2<String?> = moshi.b(String::class.java,
      emptySet(), "name")

  private val stringAdapter: r_2<String> = moshi.b(String::class.java, emptySet(),
      "zipcode")

  private val pointLocationAdapter: r_2<PointLocation> = moshi.b(PointLocation::class.java,
      emptySet(), "location")

  private val nullableListOfAddressFeatureAdapter: r_2<List<AddressFeature>?> =
      moshi.b(L_2.d(MutableList::class.java, AddressFeature::class.java), emptySet(), "features")

  /**
   * 39 is the exact length: 21 characters for "GeneratedJsonAdapter(", 17 for "AddressFeatureSet"
   * and 1 for ")".
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AddressFeatureSet").append(')') }

  public override fun fromJson(reader: w_2): AddressFeatureSet {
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
    reader.Z0()
    // A key seen twice overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.x(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw c_2.m("id", "id", reader)
        1 -> customerId = nullableLongAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> street = nullableStringAdapter.fromJson(reader)
        4 -> street2 = nullableStringAdapter.fromJson(reader)
        5 -> city = nullableStringAdapter.fromJson(reader)
        6 -> state = nullableStringAdapter.fromJson(reader)
        7 -> zipcode = stringAdapter.fromJson(reader) ?: throw c_2.m("zipcode", "zipcode", reader)
        // zipcode and normalized_address are required. A JSON null throws here at once, and a
        // missing key throws when the object is built.
        8 -> normalizedAddress = stringAdapter.fromJson(reader) ?: throw c_2.m("normalizedAddress",
            "normalized_address", reader)
        9 -> location = pointLocationAdapter.fromJson(reader) ?: throw c_2.m("location", "location",
            reader)
        10 -> features = nullableListOfAddressFeatureAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.A()
          reader.c0()
        }
      }
    }
    reader.C0()
    // id, zipcode, normalized_address and location must be present. Any other key that is left out
    // becomes null.
    return AddressFeatureSet(
        id = id ?: throw c_2.g("id", "id", reader),
        customerId = customerId,
        name = name,
        street = street,
        street2 = street2,
        city = city,
        state = state,
        zipcode = zipcode ?: throw c_2.g("zipcode", "zipcode", reader),
        normalizedAddress = normalizedAddress ?: throw c_2.g("normalizedAddress", "normalized_address",
            reader),
        location = location ?: throw c_2.g("location", "location", reader),
        features = features,
    )
  }

  public override fun toJson(writer: D_2, value: AddressFeatureSet?) {
    if (value == null) {
      // A null value is rejected outright. Writing one needs the nullSafe() wrapper named in the
      // message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.w("id")
    longAdapter.toJson(writer, value.id)
    writer.w("customer")
    nullableLongAdapter.toJson(writer, value.customerId)
    writer.w("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.w("street")
    nullableStringAdapter.toJson(writer, value.street)
    writer.w("street2")
    nullableStringAdapter.toJson(writer, value.street2)
    writer.w("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.w("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.w("zipcode")
    stringAdapter.toJson(writer, value.zipcode)
    writer.w("normalized_address")
    stringAdapter.toJson(writer, value.normalizedAddress)
    writer.w("location")
    pointLocationAdapter.toJson(writer, value.location)
    writer.w("address_features")
    nullableListOfAddressFeatureAdapter.toJson(writer, value.features)
    writer.u()
  }
}
