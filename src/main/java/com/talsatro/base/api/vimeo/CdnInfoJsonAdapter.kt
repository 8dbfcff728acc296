/*
 * Reads and writes CdnInfo JSON objects through Moshi's streaming reader and writer. One String
 * adapter, fetched once at construction, serves all three fields. fromJson collects values key by
 * key and ignores unknown keys, but fails if any of the three is null or absent. toJson writes
 * url, origin and avc_url in that order.
 */
package com.talsatro.base.api.vimeo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CdnInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CdnInfo>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson, so reordering this list
     * without changing the when would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "origin", "avc_url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * 29 equals the length of the appended text: 20 + 1 + 7 + 1.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(CdnInfo)") }

    override fun fromJson(reader: JsonReader): CdnInfo {
        var url: String? = null
        var origin: String? = null
        var avcUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched key unread, so the key is skipped first and
                    // then its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull naming both the Kotlin property and the
                // JSON key, for example avcUrl and avc_url.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin", reader)
                2 -> avcUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avcUrl", "avc_url", reader)
            }
        }
        reader.endObject()

        // Presence is checked only here, in field order, so an object holding only url throws
        // missingProperty for origin before avcUrl is ever checked.
        return CdnInfo(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            avcUrl = avcUrl ?: throw Util.missingProperty("avcUrl", "avc_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CdnInfo?) {
        // Null is refused, so nullable uses need this adapter wrapped with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.name("avc_url")
        stringAdapter.toJson(writer, value.avcUrl)
        writer.endObject()
    }
}
