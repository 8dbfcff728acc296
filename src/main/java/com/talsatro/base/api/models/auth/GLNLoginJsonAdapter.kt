/*
 * Reads and writes GLNLogin as a JSON object through Moshi, mapping snake_case keys to the class's
 * properties. No field has a default, so fromJson calls the constructor directly after the loop.
 * Nullable keys that are absent stay null.
 */
package com.talsatro.base.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class GLNLoginJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<GLNLogin>() {
	private val options: JsonReader.Options = JsonReader.Options.of("session_id", "token", "org_id", "sub_org_id")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "sessionId")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "token")

	override fun fromJson(reader: JsonReader): GLNLogin {
		var sessionId: String? = null
		var token: String? = null
		var orgId: String? = null
		var subOrgId: String? = null
		reader.beginObject()
		// A repeated key overwrites the earlier value; unknown keys are skipped along with their
		// values.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}

				0 -> sessionId = nullableStringAdapter.fromJson(reader)
				// token must be a non-null string: a JSON null throws right away, while a missing
				// key throws missingProperty when the result is built.
				1 -> token =
					stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
				2 -> orgId = nullableStringAdapter.fromJson(reader)
				3 -> subOrgId = nullableStringAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		return GLNLogin(
			sessionId = sessionId,
			token = token
				?: throw Util.missingProperty("token", "token", reader),
			orgId = orgId,
			subOrgId = subOrgId
		)
	}

	override fun toJson(writer: JsonWriter, value_: GLNLogin?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		// All four keys are written every time; whether null values appear in the output depends
		// on the writer's serializeNulls setting.
		writer.name("session_id")
		nullableStringAdapter.toJson(writer, value_.sessionId)
		writer.name("token")
		stringAdapter.toJson(writer, value_.token)
		writer.name("org_id")
		nullableStringAdapter.toJson(writer, value_.orgId)
		writer.name("sub_org_id")
		nullableStringAdapter.toJson(writer, value_.subOrgId)
		writer.endObject()
	}

	override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(GLNLogin)") }
}
