/*
 * Reads and writes AnnouncementsSessionResponse as a JSON object through Moshi. fromJson sends
 * each known key to a list or nullable-string delegate adapter and records which optional fields
 * it read in a bit mask. That mask chooses between the plain constructor and a cached reflective
 * constructor that fills in defaults. toJson writes the three keys in a fixed order through the
 * same delegates.
 */
package com.talsatro.base.api.models.announcements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AnnouncementsSessionResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<AnnouncementsSessionResponse>() {
	/**
	 * selectName returns the index of the matched key in this list, or -1 for any other key, which
	 * is then skipped along with its value.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("results", "previous", "next")

	private val listOfAnnouncementsSessionAdapter: JsonAdapter<List<AnnouncementsSession>> =
		moshi.adapter(Types.newParameterizedType(List::class.java, AnnouncementsSession::class.java), emptySet(), "results")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "previous")

	/**
	 * Found by reflection on first use and then reused; volatile so that a value written by one
	 * thread is seen by the others.
	 */
	@Volatile
	private var constructorRef: Constructor<AnnouncementsSessionResponse>? = null

	override fun fromJson(reader: JsonReader): AnnouncementsSessionResponse {
		var results: List<AnnouncementsSession>? = null
		var previous: String? = null
		var next: String? = null
		// All bits start set; reading previous clears bit 1 and reading next clears bit 2, so a
		// bit that is still set means that field takes its default.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}

				0 -> {
					// A JSON null here throws right away; an absent key throws missingProperty
					// after the loop.
					results =
						listOfAnnouncementsSessionAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("results", "results", reader)
				}

				1 -> {
					previous = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 2.inv()
				}

				2 -> {
					next = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 4.inv()
				}
			}
		}
		reader.endObject()
		// -7 is -1 with bits 1 and 2 cleared, so both optional keys were read. If only previous
		// was read, mask0 is -3 and the synthetic constructor supplies the default for next.
		if (mask0 == -7) {
			return AnnouncementsSessionResponse(
				results = results
					?: throw Util.missingProperty("results", "results", reader),
				previous = previous,
				next = next
			)
		} else {
			val localConstructor: Constructor<AnnouncementsSessionResponse> =
				this@AnnouncementsSessionResponseJsonAdapter.constructorRef
					?: AnnouncementsSessionResponse::class.java.getDeclaredConstructor(
						List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
					).also {
						this@AnnouncementsSessionResponseJsonAdapter.constructorRef = it
					}
			return localConstructor.newInstance(
				results ?: throw Util.missingProperty("results", "results", reader),
				previous,
				next,
				mask0,
				/* DefaultConstructorMarker= */ null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: AnnouncementsSessionResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("results")
		listOfAnnouncementsSessionAdapter.toJson(writer, value_.results)
		writer.name("previous")
		nullableStringAdapter.toJson(writer, value_.previous)
		writer.name("next")
		nullableStringAdapter.toJson(writer, value_.next)
		writer.endObject()
	}

	override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(AnnouncementsSessionResponse)") }
}
