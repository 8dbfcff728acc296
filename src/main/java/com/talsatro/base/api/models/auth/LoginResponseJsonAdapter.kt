/*
 * Converts LoginResponse objects to and from JSON objects with the keys user_id, driver_id and
 * token, using one Moshi adapter per field type. Reading collects each known key into a local,
 * skips unknown keys, and builds the result only after the object closes. A null or absent user_id
 * or token throws, while driver_id may be null or missing. Writing always emits all three keys in
 * a fixed order.
 */
package com.talsatro.base.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginResponse>() {

  /**
   * The order here fixes the indexes selectName returns: 0 for user_id, 1 for driver_id, 2 for
   * token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "user_id",
      "driver_id",
      "token",
  )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "driverId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): LoginResponse {
    var userId: Long? = null
    var driverId: Long? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)

        // driver_id alone may be null, and an explicit null and an absent key both leave driverId
        // null.
        1 -> driverId = nullableLongAdapter.fromJson(reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginResponse(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        driverId = driverId,
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value_.userId)
    writer.name("driver_id")
    // A null driverId is written as a JSON null, not left out.
    nullableLongAdapter.toJson(writer, value_.driverId)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }
}
