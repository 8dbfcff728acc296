/*
 * Converts VideoMux to and from JSON by hand. fromJson walks the object's keys once and matches
 * each against a fixed name table. It keeps each value in a nullable local and builds the VideoMux
 * only after the closing brace, so keys may arrive in any order. One Long adapter and one String
 * adapter are fetched from the Moshi instance at construction and reused for every field of that
 * type. toJson writes the six keys in the same order as the name table.
 */
package com.talsatro.base.api.models.videomuxes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VideoMuxJsonAdapter(moshi: Moshi) : JsonAdapter<VideoMux>() {

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order; for example "upload_url" yields 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "customer",
        "playback_id",
        "playback_url",
        "upload_url",
        "file_name",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "playbackId",
    )

    override fun fromJson(reader: JsonReader): VideoMux {
        // Each local stays null until its key is read, which lets the checks after endObject tell
        // an absent key from a present one.
        var id: Long? = null
        var customer: Long? = null
        var playbackId: String? = null
        var playbackUrl: String? = null
        var uploadUrl: String? = null
        var fileName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a known key throws at once through unexpectedNull; a key that
            // appears twice overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> customer = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customer", "customer", reader)
                2 -> playbackId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playbackId", "playback_id", reader)
                3 -> playbackUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playbackUrl", "playback_url", reader)
                4 -> uploadUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uploadUrl", "upload_url", reader)
                5 -> fileName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fileName", "file_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unknown fields are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and throws missingProperty, which names both
        // the property and its JSON key.
        return VideoMux(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
            playbackId = playbackId ?: throw Util.missingProperty("playbackId", "playback_id", reader),
            playbackUrl = playbackUrl ?: throw Util.missingProperty("playbackUrl", "playback_url", reader),
            uploadUrl = uploadUrl ?: throw Util.missingProperty("uploadUrl", "upload_url", reader),
            fileName = fileName ?: throw Util.missingProperty("fileName", "file_name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoMux?) {
        if (value == null) {
            // A null value is refused here; callers that need to write null must wrap this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("customer")
        longAdapter.toJson(writer, value.customer)
        writer.name("playback_id")
        stringAdapter.toJson(writer, value.playbackId)
        writer.name("playback_url")
        stringAdapter.toJson(writer, value.playbackUrl)
        writer.name("upload_url")
        stringAdapter.toJson(writer, value.uploadUrl)
        writer.name("file_name")
        stringAdapter.toJson(writer, value.fileName)
        writer.endObject()
    }

    /**
     * The capacity of 30 equals the result's length: 20 + 1 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("VideoMux").append(')')
    }
}
