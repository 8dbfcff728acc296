/*
 * Converts AnnouncementsSession to and from JSON, mapping the keys customer_announcement and
 * driver onto announcementId and driverId. fromJson requires id and customer_announcement and
 * throws if either is null or missing. driver and seen are optional, and when either is absent the
 * object comes from the reflected synthetic defaults constructor, cached in constructorRef. toJson
 * writes all four keys under their JSON names.
 */
package com.talsatro.base.api.models.announcements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class AnnouncementsSessionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnnouncementsSession>() {
    /**
     * Each key's index here is the branch number selectName hands to the when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "customer_announcement", "driver", "seen")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(
            Long::class.javaObjectType,
            emptySet(),
            "driverId",
        )

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter<OffsetDateTime?>(
            OffsetDateTime::class.java,
            emptySet(),
            "seen",
        )

    @Volatile
    private var constructorRef: Constructor<AnnouncementsSession>? = null

    override fun fromJson(reader: JsonReader): AnnouncementsSession {
        var id: Long? = null
        var announcementId: Long? = null
        var driverId: Long? = null
        var seen: OffsetDateTime? = null
        // Bits 2 and 3 stand for driverId and seen, the third and fourth constructor parameters;
        // reading a key clears its bit even when the value is JSON null, which keeps an explicit
        // null apart from a missing key.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    id =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)

                // The error names the Kotlin property announcementId and the JSON key
                // customer_announcement, so the message points to both sides of the rename.
                1 ->
                    announcementId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "announcementId",
                                "customer_announcement",
                                reader,
                            )

                2 -> {
                    driverId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    seen = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared; for
        // {"id":1,"customer_announcement":5,"driver":9} only bit 2 is cleared, giving 0xfffffffb,
        // so the reflective path runs and bit 3 makes the constructor use seen's default.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AnnouncementsSession(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                announcementId =
                    announcementId
                        ?: throw Util.missingProperty(
                            "announcementId",
                            "customer_announcement",
                            reader,
                        ),
                driverId = driverId,
                seen = seen,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: run {
                    // The types are two primitive longs, a boxed Long, OffsetDateTime, the int
                    // mask and the DefaultConstructorMarker type; any change to the data class
                    // constructor must be mirrored here.
                    this.constructorRef =
                        AnnouncementsSession::class.java.getDeclaredConstructor(
                            Long::class.java,
                            Long::class.java,
                            Long::class.javaObjectType,
                            OffsetDateTime::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                    constructorRef!!
                }
            // Same argument order as the lookup; missing required keys still throw before the
            // constructor is called, and the marker is passed as null.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                announcementId
                    ?: throw Util.missingProperty(
                        "announcementId",
                        "customer_announcement",
                        reader,
                    ),
                driverId,
                seen,
                mask0,
                null, // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AnnouncementsSession?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        // Properties are written under the renamed JSON keys, matching what fromJson reads, so the
        // output decodes back into an equal session.
        writer.name("customer_announcement")
        longAdapter.toJson(writer, value_.announcementId)
        writer.name("driver")
        nullableLongAdapter.toJson(writer, value_.driverId)
        writer.name("seen")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.seen)
        writer.endObject()
    }

    /**
     * The capacity 42 matches the length of the appended text.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(AnnouncementsSession)") }
}
