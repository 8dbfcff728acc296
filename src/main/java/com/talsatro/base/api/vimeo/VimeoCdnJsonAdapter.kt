/*
 * Moves VimeoCdn between JSON and objects with one CdnInfo adapter shared by both keys. Unlike the
 * other adapters here, fromJson applies no null or presence checks, so missing entries end up as
 * null fields. toJson always emits both keys.
 */
package com.talsatro.base.api.vimeo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VimeoCdnJsonAdapter(moshi: Moshi) : JsonAdapter<VimeoCdn>() {
    /**
     * The index order must match the when branches: 0 is akfire and 1 is skyfire.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akfire_interconnect_quic", "fastly_skyfire")

    private val cdnInfoAdapter: JsonAdapter<CdnInfo> =
        moshi.adapter(CdnInfo::class.java, emptySet(), "akfire")

    /**
     * 30 is 20 + 1 + 8 + 1, the length of the appended text.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(VimeoCdn)") }

    override fun fromJson(reader: JsonReader): VimeoCdn {
        var akfire: CdnInfo? = null
        var skyfire: CdnInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Whatever cdnInfoAdapter returns is stored as is, and a later duplicate key
                // replaces it.
                0 -> akfire = cdnInfoAdapter.fromJson(reader)
                1 -> skyfire = cdnInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // An empty object {} yields VimeoCdn(null, null), since neither local is ever assigned.
        return VimeoCdn(
            akfire = akfire,
            skyfire = skyfire
        )
    }

    override fun toJson(writer: JsonWriter, value: VimeoCdn?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("akfire_interconnect_quic")
        // Null fields are passed to cdnInfoAdapter unchanged, leaving their output to that
        // adapter.
        cdnInfoAdapter.toJson(writer, value.akfire)
        writer.name("fastly_skyfire")
        cdnInfoAdapter.toJson(writer, value.skyfire)
        writer.endObject()
    }
}
