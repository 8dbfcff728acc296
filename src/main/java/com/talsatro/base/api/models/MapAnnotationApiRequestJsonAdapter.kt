/*
 * Converts MapAnnotationApiRequest objects to and from JSON objects whose keys are snake_case
 * forms of its fields. Reading matches each key against a fixed name table and decodes the value
 * with one of the delegate adapters built from the Moshi instance. It also records, in a bit mask,
 * which optional fields were present. When the object ends, the mask decides between the primary
 * constructor and Kotlin's synthetic defaults constructor, whose reflective lookup is cached after
 * first use. Writing emits all fifteen fields in a fixed order through the same delegates.
 */
package com.talsatro.base.api.models

import com.talsatro.base.api.models.messaging.MessageUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MapAnnotationApiRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MapAnnotationApiRequest>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on that order. Inserting or reordering names without renumbering the
     * branches would decode values into the wrong fields.
     */
    private val options = JsonReader.Options.of("created", "modified",
            "customer", "created_by", "updated_by", "location", "notes", "category", "expires_at",
            "normalized_address", "street", "street2", "city", "state", "zipcode")

    /**
     * Shared by created and modified; a JSON null for either is turned into an error by the
     * unexpectedNull check in fromJson.
     */
    private val offsetDateTimeAdapter: JsonAdapter<java.time.OffsetDateTime> = moshi.adapter(java.time.OffsetDateTime::class.java, kotlin.collections.emptySet(), "created")

    /**
     * Decodes both customer and category as non-null Ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "customer")

    /**
     * Used for created_by and updated_by, both of which may be null.
     */
    private val nullableMessageUserAdapter: JsonAdapter<MessageUser?> = moshi.adapter(MessageUser::class.java, kotlin.collections.emptySet(), "createdBy")

    private val pointLocationAdapter: JsonAdapter<PointLocation> = moshi.adapter(PointLocation::class.java, kotlin.collections.emptySet(), "location")

    /**
     * Handles notes and all five address strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "notes")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<java.time.OffsetDateTime?> = moshi.adapter(java.time.OffsetDateTime::class.java, kotlin.collections.emptySet(), "expiresAt")

    /**
     * Cached reflective handle to the synthetic defaults constructor, filled on first need.
     * Volatile makes the stored reference visible to other threads, and if two threads race, each
     * simply looks it up and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MapAnnotationApiRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "MapAnnotationApiRequest" + ")"

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): MapAnnotationApiRequest {
        // Each holder starts as null, so a required field that is still null after the loop means
        // its key never appeared.
        var created: java.time.OffsetDateTime? = null
        var modified: java.time.OffsetDateTime? = null
        var customer: Int? = null
        var createdBy: MessageUser? = null
        var updatedBy: MessageUser? = null
        var location: PointLocation? = null
        var notes: String? = null
        var category: Int? = null
        var expiresAt: java.time.OffsetDateTime? = null
        var normalizedAddress: String? = null
        var street: String? = null
        var street2: String? = null
        var city: String? = null
        var state: String? = null
        var zipcode: String? = null
        // Starts with every bit set, and bit n stands for constructor parameter n. Reading an
        // optional field clears its bit, so a bit still set means that parameter takes its Kotlin
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields reject an explicit JSON null here; a key that is absent
                // altogether is caught later by missingProperty.
                0 -> created = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
                1 -> modified = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modified", "modified", reader)
                2 -> customer = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer", "customer", reader)
                3 -> {
                    createdBy = nullableMessageUserAdapter.fromJson(reader)
                    // Clears bit 3, the createdBy parameter. An explicit JSON null also clears it,
                    // so that null replaces the default rather than falling back to it.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    updatedBy = nullableMessageUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> location = pointLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                6 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                8 -> {
                    expiresAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    normalizedAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    street2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    zipcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff80a7 is the mask with bits 3, 4, 6 and 8 to 14 cleared, which covers every
        // optional parameter. For example, if notes was missing, bit 6 stays set, the mask is
        // 0xffff80e7, and control falls through to the reflective path below.
        if (mask0 == 0xffff80a7.toInt()) {
            // Every defaulted parameter was read, so the primary constructor is called directly
            return MapAnnotationApiRequest(
                    created = created ?: throw Util.missingProperty("created", "created", reader),
                    modified = modified ?: throw Util.missingProperty("modified", "modified", reader),
                    customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
                    location = location ?: throw Util.missingProperty("location", "location", reader),
                    category = category ?: throw Util.missingProperty("category", "category", reader),
                    createdBy = createdBy,
                    updatedBy = updatedBy,
                    notes = notes,
                    expiresAt = expiresAt,
                    normalizedAddress = normalizedAddress,
                    street = street,
                    street2 = street2,
                    city = city,
                    state = state,
                    zipcode = zipcode
            )
        }

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?:
            MapAnnotationApiRequest::class.java.getDeclaredConstructor(java.time.OffsetDateTime::class.java, java.time.OffsetDateTime::class.java,
                    Int::class.javaPrimitiveType, MessageUser::class.java,
                    MessageUser::class.java, PointLocation::class.java, String::class.java,
                    Int::class.javaPrimitiveType, java.time.OffsetDateTime::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
        // Arguments follow the declared constructor order, then the mask, whose set bits tell the
        // constructor which parameters to replace with defaults, then null for the marker
        // parameter. Required fields are still checked, so a missing one raises missingProperty
        // before any object is built.
        return localConstructor.newInstance(
                created ?: throw Util.missingProperty("created", "created", reader),
                modified ?: throw Util.missingProperty("modified", "modified", reader),
                customer ?: throw Util.missingProperty("customer", "customer", reader),
                createdBy,
                updatedBy,
                location ?: throw Util.missingProperty("location", "location", reader),
                notes,
                category ?: throw Util.missingProperty("category", "category", reader),
                expiresAt,
                normalizedAddress,
                street,
                street2,
                city,
                state,
                zipcode,
                mask0,
                null
        )
    }

    @Throws(java.io.IOException::class)
    override fun toJson(writer: JsonWriter, value_: MapAnnotationApiRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the options table. Nullable ones are handed to
        // their delegates even when null, so how a null appears is left to the delegate and the
        // writer's settings.
        writer.beginObject()
        writer.name("created")
        offsetDateTimeAdapter.toJson(writer, value_.created)
        writer.name("modified")
        offsetDateTimeAdapter.toJson(writer, value_.modified)
        writer.name("customer")
        intAdapter.toJson(writer, value_.customer)
        writer.name("created_by")
        nullableMessageUserAdapter.toJson(writer, value_.createdBy)
        writer.name("updated_by")
        nullableMessageUserAdapter.toJson(writer, value_.updatedBy)
        writer.name("location")
        pointLocationAdapter.toJson(writer, value_.location)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("category")
        intAdapter.toJson(writer, value_.category)
        writer.name("expires_at")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.expiresAt)
        writer.name("normalized_address")
        nullableStringAdapter.toJson(writer, value_.normalizedAddress)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("street2")
        nullableStringAdapter.toJson(writer, value_.street2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value_.zipcode)
        writer.endObject()
    }
}
