/*
 * Converts AnnouncementsResponse to and from JSON. fromJson reads results, previous and next,
 * skips any other key and rejects a null or missing results list. previous and next are optional,
 * and when either is absent the object comes from the synthetic defaults constructor, cached in
 * constructorRef, so the class defaults apply. toJson writes all three keys back.
 */
package com.talsatro.base.api.models.announcements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnnouncementsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnnouncementsResponse>() {
    /**
     * The indices of these keys are the numbers used by the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("results", "previous", "next")

    private val listOfAnnouncementAdapter: JsonAdapter<List<Announcement>> =
        moshi.adapter<List<Announcement>>(
            Types.newParameterizedType(
                List::class.java,
                Announcement::class.java,
            ),
            emptySet(),
            "results",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "previous")

    @Volatile
    private var constructorRef: Constructor<AnnouncementsResponse>? = null

    override fun fromJson(reader: JsonReader): AnnouncementsResponse {
        var results: List<Announcement>? = null
        var previous: String? = null
        var next: String? = null
        // Bits 1 and 2 stand for previous and next, the second and third constructor parameters;
        // each is cleared when its key is read, even if the value is null.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // results may be neither null nor absent: an explicit null throws unexpectedNull
                // here, and absence throws missingProperty once the loop ends.
                0 ->
                    results =
                        listOfAnnouncementAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("results", "results", reader)

                1 -> {
                    previous = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared; a page carrying only results leaves the mask
        // at -1, so the reflective constructor runs and both links take their defaults.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AnnouncementsResponse(
                results = results ?: throw Util.missingProperty("results", "results", reader),
                previous = previous,
                next = next,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: run {
                    // The types are List, String, String, then the int mask and the
                    // DefaultConstructorMarker type, and they must follow the data class
                    // constructor.
                    this.constructorRef =
                        AnnouncementsResponse::class.java.getDeclaredConstructor(
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                    constructorRef!!
                }
            return localConstructor.newInstance(
                results ?: throw Util.missingProperty("results", "results", reader),
                previous,
                next,
                mask0,
                null, // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AnnouncementsResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfAnnouncementAdapter.toJson(writer, value_.results)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    /**
     * The capacity 43 matches the length of the appended text.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(AnnouncementsResponse)") }
}
