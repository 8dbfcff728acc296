/*
 * Reads and writes VersionCheckResponse as JSON with the keys login_allowed and login_message.
 * fromJson records which keys appeared in a bit mask. When both appeared it calls the constructor
 * directly. Otherwise it calls the Kotlin synthetic defaults constructor by reflection, so any
 * omitted field takes its declared default. That constructor is looked up once and cached in a
 * volatile field shared across calls.
 */
package com.talsatro.base.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VersionCheckResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VersionCheckResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "login_allowed",
      "login_message",
  )

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "loginAllowed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "loginMessage")

  @Volatile
  private var constructorRef: Constructor<VersionCheckResponse>? = null

  override fun fromJson(reader: JsonReader): VersionCheckResponse {
    // The false is only a placeholder: if login_allowed is absent, its mask bit stays set and the
    // defaults constructor substitutes true.
    var loginAllowed: Boolean? = false
    var loginMessage: String? = null
    // Every bit starts set; clearing bit 0 marks login_allowed as read, and clearing bit 1 marks
    // login_message as read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          loginAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginAllowed",
              "login_allowed", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          loginMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is all ones with the low two bits cleared, so both keys were present; reading
    // only login_allowed leaves mask0 at -2, which takes the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      var l = loginAllowed as Boolean
      return VersionCheckResponse(
          loginAllowed = l,
          loginMessage = loginMessage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      // Two threads may both find the cache empty and look the constructor up; each finds the same
      // constructor, so the second write changes nothing.
      if (localConstructor == null) {
        localConstructor = VersionCheckResponse::class.java.getDeclaredConstructor(Boolean::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      }
      return localConstructor.newInstance(
          loginAllowed,
          loginMessage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VersionCheckResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login_allowed")
    booleanAdapter.toJson(writer, value_.loginAllowed)
    writer.name("login_message")
    nullableStringAdapter.toJson(writer, value_.loginMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VersionCheckResponse").append(')') }
}
