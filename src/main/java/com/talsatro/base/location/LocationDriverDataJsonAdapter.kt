/*
 * Reads and writes LocationDriverData as a JSON object under the keys in options, and hands each
 * value to a Moshi adapter that is created once in the constructor. fromJson collects the values
 * into local nullable variables and records in mask0 which defaulted parameters it saw. If all of
 * them were present, it calls the primary constructor. Otherwise it calls the Kotlin defaults
 * constructor through reflection and caches that constructor in constructorRef. The six required
 * properties raise an error when they are missing or null.
 */
package com.talsatro.base.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class LocationDriverDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocationDriverData>() {
  /**
   * The order of these keys sets the indices that selectName returns, so cases 0 to 12 in fromJson
   * must stay aligned with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gci", "driverId", "route_day",
      "dt", "lat", "lon", "stopped", "horizontal_accuracy", "speed", "speed_limit", "is_speeding",
      "speed_limit_error", "synced")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appUUID")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "driverId")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "dt")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "lat")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "stopped")

  /**
   * The boxed Java type gives an adapter for nullable Double values, which the optional fields
   * use, while doubleAdapter serves the non-null lat and lon.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "horizontalAccuracy")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "speedLimit")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "speedLimitError")

  /**
   * Holds the defaults constructor, looked up on first use in fromJson. Volatile makes the stored
   * reference visible to other threads, and concurrent first calls may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LocationDriverData>? = null


  public override fun toJson(writer: JsonWriter, value_: LocationDriverData?): Unit {
    // A null object is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The keys are written in the same order as options.
    writer.name("gci")
    stringAdapter.toJson(writer, value_.appUUID)
    writer.name("driverId")
    longAdapter.toJson(writer, value_.driverId)
    writer.name("route_day")
    longAdapter.toJson(writer, value_.alriLioId)
    writer.name("dt")
    offsetDateTimeAdapter.toJson(writer, value_.dt)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.name("stopped")
    booleanAdapter.toJson(writer, value_.stopped)
    writer.name("horizontal_accuracy")
    nullableDoubleAdapter.toJson(writer, value_.horizontalAccuracy)
    writer.name("speed")
    nullableDoubleAdapter.toJson(writer, value_.speed)
    writer.name("speed_limit")
    nullableIntAdapter.toJson(writer, value_.speedLimit)
    writer.name("is_speeding")
    booleanAdapter.toJson(writer, value_.isSpeeding)
    writer.name("speed_limit_error")
    nullableStringAdapter.toJson(writer, value_.speedLimitError)
    writer.name("synced")
    booleanAdapter.toJson(writer, value_.synced)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LocationDriverData").append(')') }

  public override fun fromJson(reader: JsonReader): LocationDriverData {
    var appUUID: String? = null
    var driverId: Long? = null
    var alriLioId: Long? = null
    var dt: OffsetDateTime? = null
    var lat: Double? = null
    var lon: Double? = null
    // The defaulted booleans start at their declared defaults, so they stay non-null even when
    // absent, which lets the primary-constructor path use the !! operator safely.
    var stopped: Boolean? = false
    var horizontalAccuracy: Double? = null
    var speed: Double? = null
    var speedLimit: Int? = null
    var isSpeeding: Boolean? = false
    var speedLimitError: String? = null
    var synced: Boolean? = false
    // This starts with all bits set. Reading a defaulted parameter clears the bit at that
    // parameter's position, so bit 6 is stopped and bit 12 is synced. A bit that is still set
    // tells the defaults constructor to use that default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A required field throws when its JSON value is null, but a missing key is only
          // detected after the loop.
          appUUID = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appUUID", "gci",
              reader)
        }
        1 -> {
          driverId = longAdapter.fromJson(reader) ?: throw unexpectedNull("driverId", "driverId",
              reader)
        }
        2 -> {
          alriLioId = longAdapter.fromJson(reader) ?: throw unexpectedNull("alriLioId",
              "route_day", reader)
        }
        3 -> {
          dt = offsetDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("dt", "dt", reader)
        }
        4 -> {
          lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
        }
        5 -> {
          lon = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lon", "lon", reader)
        }
        6 -> {
          stopped = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("stopped", "stopped",
              reader)
          // 0xFFFFFFBF has only bit 6 clear, which marks stopped as supplied.
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          // Nullable field; the value is assigned even if null and the bit is cleared
          horizontalAccuracy = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          // Nullable field; the value is assigned even if null and the bit is cleared
          speed = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          // Nullable field; the value is assigned even if null and the bit is cleared
          speedLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          isSpeeding = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSpeeding",
              "is_speeding", reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          // Nullable field; the value is assigned even if null and the bit is cleared
          speedLimitError = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        12 -> {
          synced = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("synced", "synced",
              reader)
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFE03F is -1 with bits 6 through 12 cleared, meaning all seven defaulted parameters were
    // read. For example, if synced is absent, bit 12 stays set, the comparison fails and the
    // reflective path is taken.
    if (mask0 == 0xFFFFE03F.toInt()) {
      // All parameters with defaults were read, so the primary constructor can be used.
      return LocationDriverData(
        appUUID = appUUID ?: throw missingProperty("appUUID", "gci", reader),
        driverId = driverId ?: throw missingProperty("driverId", "driverId", reader),
        alriLioId = alriLioId ?: throw missingProperty("alriLioId", "route_day", reader),
        dt = dt ?: throw missingProperty("dt", "dt", reader),
        lat = lat ?: throw missingProperty("lat", "lat", reader),
        lon = lon ?: throw missingProperty("lon", "lon", reader),
        stopped = stopped!!,
        horizontalAccuracy = horizontalAccuracy,
        speed = speed,
        speedLimit = speedLimit,
        isSpeeding = isSpeeding!!,
        speedLimitError = speedLimitError,
        synced = synced!!,
      )
    }
    // Reflectively invoke the synthetic defaults constructor (since some parameters with defaults were absent)
    val localConstructor: Constructor<LocationDriverData>
    // The volatile field is read once into a local, so the null check and the later use see the
    // same reference.
    val localConstructorRef = constructorRef
    if (localConstructorRef == null) {
      // The parameter types mirror the primary constructor in order, followed by the int mask and
      // the marker, so this list must change whenever the properties of LocationDriverData change.
      localConstructor = LocationDriverData::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, OffsetDateTime::class.java,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Double::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER)
      // Once stored, the constructor is reused, and later calls take the else branch.
      this.constructorRef = localConstructor
    } else {
      localConstructor = localConstructorRef
    }
    // Call the synthetic constructor with positional arguments.
    return localConstructor.newInstance(
        appUUID ?: throw missingProperty("appUUID", "gci", reader),
        driverId ?: throw missingProperty("driverId", "driverId", reader),
        alriLioId ?: throw missingProperty("alriLioId", "route_day", reader),
        dt ?: throw missingProperty("dt", "dt", reader),
        lat ?: throw missingProperty("lat", "lat", reader),
        lon ?: throw missingProperty("lon", "lon", reader),
        stopped,
        horizontalAccuracy,
        speed,
        speedLimit,
        isSpeeding,
        speedLimitError,
        synced,
        mask0,
        null
    )
  }
}
