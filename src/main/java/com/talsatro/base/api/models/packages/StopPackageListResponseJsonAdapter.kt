/*
 * Reads and writes a StopPackageListResponse, a JSON page of results with previous and next links.
 * The results key is required and must not be null. The previous and next keys are optional, and a
 * bit mask records which of them appeared so that absent ones take the class's declared defaults
 * through a cached reflective call to the default-argument constructor. Writing uses the same
 * nested adapters, with results first.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StopPackageListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopPackageListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results", "previous", "next")

    /**
     * Each StopPackage item is parsed by the adapter Moshi resolves for that class.
     */
    private val listOfStopPackageAdapter: JsonAdapter<List<StopPackage>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StopPackage::class.java),
            emptySet(), "results")

    /**
     * Shared by previous and next.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "previous")

    /**
     * Holds the default-argument constructor once it has been looked up; it is volatile so other
     * threads see it.
     */
    @Volatile
    private var constructorRef: Constructor<StopPackageListResponse>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "StopPackageListResponse" + ")"

    override fun fromJson(reader: JsonReader): StopPackageListResponse? {
        var results: List<StopPackage>? = null
        var previous: String? = null
        var next: String? = null
        // Bit 1 tracks previous and bit 2 tracks next; a cleared bit means the key appeared, even
        // with a null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = listOfStopPackageAdapter.fromJson(reader)
                    if (results == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }
                }
                1 -> {
                    previous = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both links were present. Example: if only
        // previous is present, the mask is 0xfffffffd, which fails this test and goes through
        // reflection, where the still-set bit 2 gives next its default.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            return StopPackageListResponse(
                    results = results ?: throw Util.missingProperty("results", "results", reader),
                    previous = previous,
                    next = next
            )
        }

        // Reflection fallback necessary when any parameter with a default is absent.
        val localConstructor: Constructor<StopPackageListResponse> = this.constructorRef
                ?: StopPackageListResponse::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask and a null marker follow the three fields, matching the synthetic constructor
        // signature looked up above.
        return localConstructor.newInstance(results ?: throw Util.missingProperty("results",
                    "results", reader), previous, next,
                mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: StopPackageListResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfStopPackageAdapter.toJson(writer, value_.results)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
