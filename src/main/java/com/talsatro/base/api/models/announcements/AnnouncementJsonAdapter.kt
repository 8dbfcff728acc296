/*
 * Converts Announcement objects to and from JSON through Moshi. fromJson reads the object once and
 * passes each known key through the options table to a delegate adapter for that value's type. It
 * then builds the result with the normal constructor when every defaulted parameter was present.
 * Otherwise it uses the Kotlin synthetic defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes every property back in a fixed order, under the same key names
 * fromJson reads.
 */
package com.talsatro.base.api.models.announcements

import com.talsatro.base.api.models.videomuxes.VideoMux
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class AnnouncementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Announcement>() {
    /**
     * selectName returns a key's index in this list, and the when branches in fromJson are
     * numbered to match, so reordering or inserting keys here changes which property each key
     * fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "created",
            "published",
            "body",
            "customer",
            "title",
            "customer_video_mux",
            "mux",
            "seen",
            "sessionId",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "id")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter<OffsetDateTime>(
            OffsetDateTime::class.java,
            emptySet(),
            "created",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "body",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(
            Long::class.javaObjectType,
            emptySet(),
            "videoId",
        )

    private val nullableVideoMuxAdapter: JsonAdapter<VideoMux?> =
        moshi.adapter<VideoMux?>(
            VideoMux::class.java,
            emptySet(),
            "mux",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "seen",
        )

    @Volatile
    private var constructorRef: Constructor<Announcement>? = null

    override fun fromJson(reader: JsonReader): Announcement {
        var id: Long? = null
        var created: OffsetDateTime? = null
        var published: OffsetDateTime? = null
        var body: String? = null
        var customerId: Long? = null
        var title: String? = null
        var videoId: Long? = null
        var video: VideoMux? = null
        // seen starts as false rather than null so the seen!! calls below cannot throw when the
        // key is absent; in that case its mask bit stays set and the defaults constructor supplies
        // the declared default.
        var seen: Boolean? = false
        var sessionId: Long? = null
        // One bit per constructor position: bits 7, 8 and 9 (mux, seen, sessionId) are cleared
        // when their keys are read, even with a null value, and any bit still set tells the
        // synthetic constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped with its value; a repeated key simply
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a non-null property fails here at once via
                    // unexpectedNull, naming both the Kotlin property and the JSON key; a key that
                    // never appears is only caught by missingProperty after the object ends.
                    id =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    created =
                        offsetDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("created", "created", reader)
                }

                2 ->
                    published =
                        offsetDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("published", "published", reader)

                3 -> {
                    body = nullableStringAdapter.fromJson(reader)
                }

                4 ->
                    customerId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("customerId", "customer", reader)

                5 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)

                6 -> {
                    videoId = nullableLongAdapter.fromJson(reader)
                }

                7 -> {
                    video = nullableVideoMuxAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    seen =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("seen", "seen", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    sessionId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc7f is -1 with bits 7, 8 and 9 cleared, so the plain constructor runs only when
        // mux, seen and sessionId all appeared; if only sessionId is missing the mask is
        // 0xfffffe7f, the reflective path runs and bit 9 makes the constructor fall back to
        // sessionId's default.
        if (mask0 == 0xfffffc7f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Announcement(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                created = created ?: throw Util.missingProperty("created", "created", reader),
                published = published ?: throw Util.missingProperty("published", "published", reader),
                body = body,
                customerId = customerId ?: throw Util.missingProperty("customerId", "customer", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                videoId = videoId,
                mux = video,
                seen = seen!!,
                sessionId = sessionId,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: run {
                    // The parameter types mirror the constructor's Java signature followed by the
                    // int mask and the DefaultConstructorMarker type; they must follow any change
                    // to Announcement's constructor, or the lookup throws NoSuchMethodException.
                    this.constructorRef =
                        Announcement::class.java.getDeclaredConstructor(
                            Long::class.java,
                            OffsetDateTime::class.java,
                            OffsetDateTime::class.java,
                            String::class.java,
                            Long::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            VideoMux::class.java,
                            Boolean::class.java,
                            Long::class.javaObjectType,
                            Int::class.javaPrimitiveType!!,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                    constructorRef!!
                }
            // Arguments follow the same order as the lookup above, with required properties still
            // checked for absence first and the marker slot always passed as null.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                created ?: throw Util.missingProperty("created", "created", reader),
                published ?: throw Util.missingProperty("published", "published", reader),
                body,
                customerId ?: throw Util.missingProperty("customerId", "customer", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                videoId,
                video,
                seen!!,
                sessionId,
                mask0,
                null, // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Announcement?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key matches the name fromJson reads, so output from this method decodes back into
        // an equal Announcement.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("created")
        offsetDateTimeAdapter.toJson(writer, value_.created)
        writer.name("published")
        offsetDateTimeAdapter.toJson(writer, value_.published)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("customer")
        longAdapter.toJson(writer, value_.customerId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("customer_video_mux")
        nullableLongAdapter.toJson(writer, value_.videoId)
        writer.name("mux")
        nullableVideoMuxAdapter.toJson(writer, value_.mux)
        writer.name("seen")
        booleanAdapter.toJson(writer, value_.seen)
        writer.name("sessionId")
        nullableLongAdapter.toJson(writer, value_.sessionId)
        writer.endObject()
    }

    /**
     * The capacity 34 equals the length of the appended text, so the builder never grows.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(Announcement)") }
}
