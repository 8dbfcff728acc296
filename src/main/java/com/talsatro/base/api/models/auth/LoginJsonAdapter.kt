/*
 * Reads and writes Login as a JSON object through Moshi. fromJson requires username and password
 * and uses a bit mask to record whether secondary_device was read. The mask decides between
 * calling the constructor directly and using a cached reflective constructor that lets Kotlin fill
 * in the false default. toJson writes all three keys.
 */
package com.talsatro.base.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LoginJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<Login>() {
	private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "secondary_device")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "username")

	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "secondaryDevice")

	/**
	 * Found by reflection once and then reused; volatile so the cached value is visible across
	 * threads.
	 */
	@Volatile
	private var constructorRef: Constructor<Login>? = null

	override fun fromJson(reader: JsonReader): Login {
		var username: String? = null
		var password: String? = null
		// Starts as false so the !! below never fails; when the key is absent this value is still
		// passed but ignored, because mask bit 2 stays set.
		var secondaryDevice: Boolean? = false
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}

				0 -> username =
					stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
				1 -> password =
					stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
				2 -> {
					// A JSON null for secondary_device throws; clearing bit 2 (value 4) records
					// that the input supplied it.
					secondaryDevice = booleanAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("secondaryDevice", "secondary_device", reader)
					mask0 = mask0 and 4.inv()
				}
			}
		}
		reader.endObject()

		// -5 is -1 with bit 2 cleared. For example, input with username, password and
		// secondary_device true takes this branch, while input without secondary_device leaves
		// mask0 at -1.
		if (mask0 == -5) {
			return Login(
				username = username
					?: throw Util.missingProperty("username", "username", reader),
				password = password
					?: throw Util.missingProperty("password", "password", reader),
				secondaryDevice = secondaryDevice!!
			)
		} else {
			val localConstructor: Constructor<Login> =
				this@LoginJsonAdapter.constructorRef
					?: Login::class.java.getDeclaredConstructor(
						String::class.java,
						String::class.java,
						Boolean::class.javaPrimitiveType,
						Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER
					).also {
						this@LoginJsonAdapter.constructorRef = it
					}

			// The synthetic constructor takes the mask and a null marker; because bit 2 is set,
			// Kotlin substitutes false for secondaryDevice.
			return localConstructor.newInstance(
				username
					?: throw Util.missingProperty("username", "username", reader),
				password
					?: throw Util.missingProperty("password", "password", reader),
				secondaryDevice,
				mask0,
				/* DefaultConstructorMarker= */ null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: Login?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("username")
		stringAdapter.toJson(writer, value_.username)
		writer.name("password")
		stringAdapter.toJson(writer, value_.password)
		writer.name("secondary_device")
		booleanAdapter.toJson(writer, value_.secondaryDevice)
		writer.endObject()
	}

	override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Login)") }
}
