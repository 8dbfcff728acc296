/*
 * Converts Slug objects to and from JSON objects with the keys name and slug, using Moshi's String
 * adapter for both values. Reading walks the keys once and skips unknown ones. It builds the Slug
 * only after the object is closed and both fields were found. Writing emits name before slug.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlugJsonAdapter(moshi: Moshi) : JsonAdapter<Slug>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        // The order of keys here fixes the indices that selectName returns: 0 for name, 1 for
        // slug, and -1 for any other key.
        this.options = JsonReader.Options.of(*arrayOf("name", "slug"))
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
    }

    override fun toString(): String {
        return buildString(26) { append("GeneratedJsonAdapter(Slug)") }
    }

    override fun fromJson(reader: JsonReader): Slug {
        reader.beginObject()
        var name: String? = null
        var slug: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        slug = stringAdapter.fromJson(reader)
                        if (slug == null) {
                            // A JSON null value is rejected as soon as it is read, while a key
                            // that is absent is caught after endObject.
                            throw Util.unexpectedNull("slug", "slug", reader)
                        }
                    }
                } else {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            } else {
                // Unknown key: skip both the name and its value
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // These checks run only after the whole object is consumed, so a repeated key just
        // overwrites its earlier value.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (slug != null) {
            return Slug(name, slug)
        } else {
            throw Util.missingProperty("slug", "slug", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Slug?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("name")
            stringAdapter.toJson(writer, value_.name)
            writer.name("slug")
            stringAdapter.toJson(writer, value_.slug)
            writer.endObject()
            return
        }
        // Null Slugs are refused here, and callers that need to write nulls must wrap the adapter
        // with nullSafe().
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
}
