package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Converts Stop to and from a JSON object whose keys are the snake_case names in options. The only
 * state that changes after construction is the cached constructor, so one instance serves every
 * call.
 */
internal class StopJsonAdapter(moshi: Moshi) : JsonAdapter<Stop>() {
  /**
   * Each name's position in this list is its case number in fromJson's when. Inserting, removing
   * or reordering a key shifts every case after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "route_day_id",
      "nav_seq", "nav_seq_manual", "lat", "lon", "stop_type", "priority_zone", "delivered",
      "delivery_attempted", "recip_name", "recip_street", "recip_street2", "recip_city",
      "recip_state", "recip_zip", "recip_phone", "address_notes", "address_verified",
      "address_flagged", "flag_type", "total_pkgs", "tracking_numbers", "prem_svc", "stop_inst",
      "sid", "alt_loc", "scheduled_pickup", "geocoder_source", "location", "location_door",
      "modified_offline", "estimated", "total_volume", "persist_location",
      "signature_required", "marker_shape", "address_location_classification", "carrier_status",
      "combined_status", "shouldDelete", "stopWindow", "hidden")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "navigationSequence")

  /**
   * The boxed Boolean class gives an adapter that accepts JSON null. The javaPrimitiveType
   * adapters below are paired with an unexpectedNull check instead.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.java, emptySet(), "navigationSequenceManual")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  private val stopTypeAdapter: JsonAdapter<StopType> = moshi.adapter(StopType::class.java,
      emptySet(), "stopType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
      "priorityZone")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "delivered")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recipientName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "addressVerified")

  private val nullableAddressFlagAdapter: JsonAdapter<AddressFlag?> =
      moshi.adapter(AddressFlag::class.java, emptySet(), "addressFlag")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "packageTrackingNumbers")

  private val nullableScheduledPickupAdapter: JsonAdapter<ScheduledPickup?> =
      moshi.adapter(ScheduledPickup::class.java, emptySet(), "scheduledPickup")

  private val nullableGeocoderSourceAdapter: JsonAdapter<GeocoderSource?> =
      moshi.adapter(GeocoderSource::class.java, emptySet(), "geocoderSource")

  private val nullablePointLocationAdapter: JsonAdapter<PointLocation?> =
      moshi.adapter(PointLocation::class.java, emptySet(), "stopLocation")

  private val nullableStopStatusAdapter: JsonAdapter<StopStatus?> =
      moshi.adapter(StopStatus::class.java, emptySet(), "carrierStatus")

  private val nullableStopWindowAdapter: JsonAdapter<StopWindow?> =
      moshi.adapter(StopWindow::class.java, emptySet(), "stopWindow")

  /**
   * Caches the reflective constructor lookup. Volatile makes a stored value visible to other
   * threads. Two threads racing here only repeat the same lookup and store an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<Stop>? = null

  override fun fromJson(reader: JsonReader): Stop {
    // A null left in a required local after the loop means its key was absent. That is reported as
    // missingProperty, not unexpectedNull.
    var `id`: Long? = null
    var alriLioId: Long? = null
    var navigationSequence: Int? = null
    var navigationSequenceManual: Boolean? = null
    // 0.0 is only a placeholder, because a primitive parameter cannot receive null. If lat is
    // absent, its mask bit stays set and Stop's own default replaces this value.
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var stopType: StopType? = null
    var priorityZone: Int? = null
    var delivered: OffsetDateTime? = null
    var deliveryAttempted: OffsetDateTime? = null
    var recipientName: String? = null
    var recipientStreet: String? = null
    var recipientStreet2: String? = null
    var recipientCity: String? = null
    var recipientState: String? = null
    var recipientZip: String? = null
    var recipientPhone: String? = null
    var addressNotes: String? = null
    // Same placeholder role as latitude. When address_verified is absent, the constructor's
    // default wins over this false.
    var addressVerified: Boolean? = false
    var addressFlagged: Boolean? = false
    var addressFlag: AddressFlag? = null
    var totalPackages: Int? = null
    var packageTrackingNumbers: List<String>? = null
    var premiumService: String? = null
    var stopInstructions: String? = null
    var sid: String? = null
    var alternateLocation: String? = null
    var scheduledPickup: ScheduledPickup? = null
    var geocoderSource: GeocoderSource? = null
    var stopLocation: PointLocation? = null
    var doorLocation: PointLocation? = null
    var modifiedOffline: Boolean? = null
    var estimated: Boolean? = null
    var totalVolume: String? = null
    var persistLocation: Boolean? = null
    var signatureRequired: Int? = null
    var markerShapeValue: Int? = null
    var classification: Int? = null
    var carrierStatus: StopStatus? = null
    var combinedStatus: StopStatus? = null
    var shouldDelete: Boolean? = null
    var stopWindow: StopWindow? = null
    var hidden: Boolean? = false
    // There is one bit per Stop constructor parameter, 32 per Int. mask0 covers parameters 0 to 31
    // and mask1 covers 32 onward. A set bit means "use the default", and reading a key clears its
    // bit. For example, after reading only nav_seq_manual, mask0 is 0xfffffff7 (bit 3 cleared).
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, including keys that differ only in
      // case.
      when (reader.selectName(options)) {
        // id has no default, so its bit is never cleared. An explicit null fails here; absence
        // fails after the object ends.
        0 -> `id` = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> alriLioId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alriLioId",
            "route_day_id", reader)
        2 -> navigationSequence = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("navigationSequence", "nav_seq", reader)
        // A nullable key still clears its bit when the value is JSON null. An explicit null
        // therefore overrides Stop's default rather than falling back to it.
        3 -> {
          navigationSequenceManual = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt() // 1111_1111_1111_1111_1111_1111_1111_0111U
        }
        4 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "lat", reader)
          mask0 = mask0 and 0xffffffef.toInt() // 1111_1111_1111_1111_1111_1111_1110_1111U
        }
        5 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "lon", reader)
          mask0 = mask0 and 0xffffffdf.toInt() // 1111_1111_1111_1111_1111_1111_1101_1111U
        }
        6 -> stopType = stopTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopType",
            "stop_type", reader)
        7 -> {
          priorityZone = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          delivered = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          deliveryAttempted = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          recipientName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          recipientStreet = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          recipientStreet2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          recipientCity = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt() // 1111_1111_1111_1111_1101_1111_1111_1111U
        }
        14 -> {
          recipientState = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          recipientZip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt() // 1111_1111_1111_1111_0111_1111_1111_1111U
        }
        16 -> {
          recipientPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          addressNotes = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt() // 1111_1111_1111_1101_1111_1111_1111_1111U
        }
        // address_verified is non-null but has a default. The key may be omitted, but a JSON null
        // is rejected.
        18 -> {
          addressVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "addressVerified", "address_verified", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          addressFlagged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "addressFlagged", "address_flagged", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          addressFlag = nullableAddressFlagAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          totalPackages = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          // The list itself may not be null, though the key may be absent and defaulted. Null
          // elements are not checked here.
          packageTrackingNumbers = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("packageTrackingNumbers", "tracking_numbers", reader)
          mask0 = mask0 and 0xffbfffff.toInt() // 1111_1111_1011_1111_1111_1111_1111_1111U
        }
        23 -> {
          premiumService = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          stopInstructions = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          sid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          alternateLocation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          scheduledPickup = nullableScheduledPickupAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          geocoderSource = nullableGeocoderSourceAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          stopLocation = nullablePointLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          doorLocation = nullablePointLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          modifiedOffline = nullableBooleanAdapter.fromJson(reader)
          // Bit 31 is the sign bit, so 0x7fffffff already fits in an Int and needs no toInt().
          mask0 = mask0 and 0x7fffffff
        }
        // From parameter 32 onward the bits go into mask1, restarting at bit 0. estimated is
        // parameter 32, so it clears bit 0.
        32 -> {
          estimated = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffe.toInt() // 1111_1111_1111_1111_1111_1111_1111_1110U
        }
        33 -> {
          totalVolume = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt() // 1111_1111_1111_1111_1111_1111_1111_1101U
        }
        34 -> {
          persistLocation = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt() // 1111_1111_1111_1111_1111_1111_1111_1011U
        }
        35 -> {
          signatureRequired = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          markerShapeValue = nullableIntAdapter.fromJson(reader)
        }
        37 -> {
          classification = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          carrierStatus = nullableStopStatusAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt() // 1111_1111_1111_1111_1111_1111_1011_1111U
        }
        39 -> {
          combinedStatus = nullableStopStatusAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          shouldDelete = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          stopWindow = nullableStopWindowAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        // hidden is parameter 43, which is bit 11 of mask1. Bit 10 belongs to the OffsetDateTime
        // parameter just before it, which no key fills, so bit 10 always stays set.
        42 -> {
          hidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden",
              "hidden", reader)
          mask1 = mask1 and 0xfffff7ff.toInt() // 1111_1111_1111_1111_1111_0111_1111_1111U
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key. Unknown
          // keys are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This branch calls Stop directly when every defaulted parameter that a key can clear was
    // read. 0x47 keeps bits 0, 1, 2 and 6 set (id, route_day_id, nav_seq, stop_type), which no
    // case clears. 0xfffff410 expects bits 4 and 10 and everything above bit 11 to remain set. Any
    // missing optional key sends decoding to the reflective branch.
    if (mask0 == 0x47 && mask1 == 0xfffff410.toInt()) {
      // latitude, longitude and the non-null Booleans start non-null and are only assigned
      // non-null values, so the !! below cannot fail. The cast holds because bit 22 is cleared
      // only after a non-null list is read.
      @Suppress("UNCHECKED_CAST")
      return Stop(
          `id` = `id` ?: throw Util.missingProperty("id", "id", reader),
          alriLioId = alriLioId ?: throw Util.missingProperty("alriLioId", "route_day_id", reader),
          navigationSequence = navigationSequence ?: throw
              Util.missingProperty("navigationSequence", "nav_seq", reader),
          navigationSequenceManual = navigationSequenceManual,
          latitude = latitude!!,
          longitude = longitude!!,
          stopType = stopType ?: throw Util.missingProperty("stopType", "stop_type", reader),
          priorityZone = priorityZone,
          delivered = delivered,
          deliveryAttempted = deliveryAttempted,
          recipientName = recipientName,
          recipientStreet = recipientStreet,
          recipientStreet2 = recipientStreet2,
          recipientCity = recipientCity,
          recipientState = recipientState,
          recipientZip = recipientZip,
          recipientPhone = recipientPhone,
          addressNotes = addressNotes,
          addressVerified = addressVerified!!,
          addressFlagged = addressFlagged!!,
          addressFlag = addressFlag,
          totalPackages = totalPackages,
          packageTrackingNumbers = packageTrackingNumbers as List<String>,
          premiumService = premiumService,
          stopInstructions = stopInstructions,
          SID = sid,
          alternateLocation = alternateLocation,
          scheduledPickup = scheduledPickup,
          geocoderSource = geocoderSource,
          stopLocation = stopLocation,
          doorLocation = doorLocation,
          modifiedOffline = modifiedOffline,
          estimated = estimated,
          totalVolume = totalVolume,
          persistLocation = persistLocation,
          signatureRequired = signatureRequired,
          markerShapeValue = markerShapeValue,
          classification = classification,
          carrierStatus = carrierStatus,
          combinedStatus = combinedStatus,
          shouldDelete = shouldDelete,
          stopWindow = stopWindow,
          hidden = hidden!!
      )
    } else {
      // This uses the constructor Kotlin provides for default arguments: all 46 parameters, then
      // the two masks, then a marker. Each class must match Stop's declaration exactly, primitive
      // versus boxed included. Otherwise getDeclaredConstructor throws NoSuchMethodException on
      // the first incomplete object.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Stop> = this.constructorRef ?:
          Stop::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Boolean::class.javaObjectType, Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, StopType::class.java, Int::class.javaObjectType,
              OffsetDateTime::class.java, OffsetDateTime::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              AddressFlag::class.java, Int::class.javaObjectType, List::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              ScheduledPickup::class.java, GeocoderSource::class.java, PointLocation::class.java,
              PointLocation::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
              Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              StopStatus::class.java, StopStatus::class.java, Boolean::class.javaObjectType,
              StopWindow::class.java, OffsetDateTime::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow Stop's parameter order. Where a mask bit is set the value passed is
      // ignored, so placeholders and nulls are harmless there. The null before hidden fills the
      // OffsetDateTime parameter, which always takes its default. Required keys are still enforced
      // via missingProperty.
      return localConstructor.newInstance(
          `id` ?: throw Util.missingProperty("id", "id", reader),
          alriLioId ?: throw Util.missingProperty("alriLioId", "route_day_id", reader),
          navigationSequence ?: throw Util.missingProperty("navigationSequence", "nav_seq", reader),
          navigationSequenceManual,
          latitude,
          longitude,
          stopType ?: throw Util.missingProperty("stopType", "stop_type", reader),
          priorityZone,
          delivered,
          deliveryAttempted,
          recipientName,
          recipientStreet,
          recipientStreet2,
          recipientCity,
          recipientState,
          recipientZip,
          recipientPhone,
          addressNotes,
          addressVerified,
          addressFlagged,
          addressFlag,
          totalPackages,
          packageTrackingNumbers,
          premiumService,
          stopInstructions,
          sid,
          alternateLocation,
          scheduledPickup,
          geocoderSource,
          stopLocation,
          doorLocation,
          modifiedOffline,
          estimated,
          totalVolume,
          persistLocation,
          signatureRequired,
          markerShapeValue,
          classification,
          carrierStatus,
          combinedStatus,
          shouldDelete,
          stopWindow,
          null,
          hidden,
          mask0,
          mask1,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes every key in a fixed order, nullable ones included. Whether null-valued keys appear
   * depends on the writer's serializeNulls setting. hidden and the other non-null properties are
   * always written.
   */
  override fun toJson(writer: JsonWriter, value_: Stop?) {
    // A null Stop is rejected. Callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("route_day_id")
    longAdapter.toJson(writer, value_.alriLioId)
    writer.name("nav_seq")
    intAdapter.toJson(writer, value_.navigationSequence)
    writer.name("nav_seq_manual")
    nullableBooleanAdapter.toJson(writer, value_.navigationSequenceManual)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("stop_type")
    stopTypeAdapter.toJson(writer, value_.stopType)
    writer.name("priority_zone")
    nullableIntAdapter.toJson(writer, value_.priorityZone)
    writer.name("delivered")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.delivered)
    writer.name("delivery_attempted")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.deliveryAttempted)
    writer.name("recip_name")
    nullableStringAdapter.toJson(writer, value_.recipientName)
    writer.name("recip_street")
    nullableStringAdapter.toJson(writer, value_.recipientStreet)
    writer.name("recip_street2")
    nullableStringAdapter.toJson(writer, value_.recipientStreet2)
    writer.name("recip_city")
    nullableStringAdapter.toJson(writer, value_.recipientCity)
    writer.name("recip_state")
    nullableStringAdapter.toJson(writer, value_.recipientState)
    writer.name("recip_zip")
    nullableStringAdapter.toJson(writer, value_.recipientZip)
    writer.name("recip_phone")
    nullableStringAdapter.toJson(writer, value_.recipientPhone)
    writer.name("address_notes")
    nullableStringAdapter.toJson(writer, value_.addressNotes)
    writer.name("address_verified")
    booleanAdapter.toJson(writer, value_.addressVerified)
    writer.name("address_flagged")
    booleanAdapter.toJson(writer, value_.addressFlagged)
    writer.name("flag_type")
    nullableAddressFlagAdapter.toJson(writer, value_.addressFlag)
    writer.name("total_pkgs")
    nullableIntAdapter.toJson(writer, value_.totalPackages)
    writer.name("tracking_numbers")
    listOfStringAdapter.toJson(writer, value_.packageTrackingNumbers)
    writer.name("prem_svc")
    nullableStringAdapter.toJson(writer, value_.premiumService)
    writer.name("stop_inst")
    nullableStringAdapter.toJson(writer, value_.stopInstructions)
    writer.name("sid")
    nullableStringAdapter.toJson(writer, value_.SID)
    writer.name("alt_loc")
    nullableStringAdapter.toJson(writer, value_.alternateLocation)
    writer.name("scheduled_pickup")
    nullableScheduledPickupAdapter.toJson(writer, value_.scheduledPickup)
    writer.name("geocoder_source")
    nullableGeocoderSourceAdapter.toJson(writer, value_.geocoderSource)
    writer.name("location")
    nullablePointLocationAdapter.toJson(writer, value_.stopLocation)
    writer.name("location_door")
    nullablePointLocationAdapter.toJson(writer, value_.doorLocation)
    writer.name("modified_offline")
    nullableBooleanAdapter.toJson(writer, value_.modifiedOffline)
    writer.name("estimated")
    nullableBooleanAdapter.toJson(writer, value_.estimated)
    writer.name("total_volume")
    nullableStringAdapter.toJson(writer, value_.totalVolume)
    writer.name("persist_location")
    nullableBooleanAdapter.toJson(writer, value_.persistLocation)
    writer.name("signature_required")
    nullableIntAdapter.toJson(writer, value_.signatureRequired)
    writer.name("marker_shape")
    nullableIntAdapter.toJson(writer, value_.markerShapeValue)
    writer.name("address_location_classification")
    nullableIntAdapter.toJson(writer, value_.classification)
    writer.name("carrier_status")
    nullableStopStatusAdapter.toJson(writer, value_.carrierStatus)
    writer.name("combined_status")
    nullableStopStatusAdapter.toJson(writer, value_.combinedStatus)
    writer.name("shouldDelete")
    nullableBooleanAdapter.toJson(writer, value_.shouldDelete)
    writer.name("stopWindow")
    nullableStopWindowAdapter.toJson(writer, value_.stopWindow)
    writer.name("hidden")
    booleanAdapter.toJson(writer, value_.hidden)
    writer.endObject()
  }

  /**
   * A fixed label, so logs and error messages show which adapter handled Stop.
   */
  override fun toString(): String = "GeneratedJsonAdapter(Stop)"
}
