/*
 * Converts AdaptiveSource to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object's keys and hands each known value to the Boolean or VimeoCdn adapter, both
 * taken from the Moshi instance at construction. It builds the object only after the closing
 * brace. toJson writes both keys back in a fixed order.
 */
package com.talsatro.base.api.vimeo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdaptiveSourceJsonAdapter(moshi: Moshi) : JsonAdapter<AdaptiveSource>() {
    /**
     * The position in this list is what selectName returns, so 0 must stay separate_av and 1 must
     * stay cdns to match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("separate_av", "cdns")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "separateAv")

    private val vimeoCdnAdapter: JsonAdapter<VimeoCdn> =
        moshi.adapter(VimeoCdn::class.java, emptySet(), "cdns")

    /**
     * The capacity 36 is exactly the length of the appended text: 20 + 1 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(AdaptiveSource)") }

    override fun fromJson(reader: JsonReader): AdaptiveSource {
        // Both locals start as null, so a key that never appears can be told apart from one that
        // was read.
        var separateAv: Boolean? = null
        var cdns: VimeoCdn? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so skipName and then
                    // skipValue are both needed to move past it, including any nested value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A literal null for separate_av fails here at once, while a repeated key simply
                // overwrites the earlier value.
                0 -> separateAv = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("separateAv", "separate_av", reader)
                1 -> cdns = vimeoCdnAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cdns", "cdns", reader)
            }
        }
        reader.endObject()

        // Missing keys are checked only after endObject, so {"cdns":{}} parses fully and then
        // throws missingProperty for separateAv.
        return AdaptiveSource(
            separateAv = separateAv ?: throw Util.missingProperty("separateAv", "separate_av", reader),
            cdns = cdns ?: throw Util.missingProperty("cdns", "cdns", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AdaptiveSource?) {
        // Null is rejected rather than written, so callers that may pass null must wrap this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("separate_av")
        booleanAdapter.toJson(writer, value.separateAv)
        writer.name("cdns")
        vimeoCdnAdapter.toJson(writer, value.cdns)
        writer.endObject()
    }
}
