/*
 * Converts AddressFeature to and from a JSON object with the keys id, address_feature_set, labels,
 * rotation and geom. fromJson reads keys in any order and hands each value to an adapter built
 * once from the Moshi instance. It records in an int mask which of the two defaultable fields,
 * labels and rotation, were present. Required fields reject explicit nulls as they are read and
 * reject absence after the object ends. The mask then picks between the plain constructor and the
 * Kotlin default-arguments constructor, which is found by reflection and cached.
 */
package com.talsatro.base.api.models.subzones

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AddressFeatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressFeature>() {
    /**
     * These positions are the indexes that selectName returns and that fromJson's branches match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "address_feature_set", "labels", "rotation", "geom")

    /**
     * One Long adapter serves both id and address_feature_set.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "id")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "labels")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "rotation")

    private val addressFeatureGeomAdapter: JsonAdapter<AddressFeatureGeom> =
        moshi.adapter(AddressFeatureGeom::class.java, emptySet(), "geometry")

    @Volatile
    private var constructorRef: Constructor<AddressFeature>? = null

    override fun fromJson(reader: JsonReader): AddressFeature {
        var id: Long? = null
        var addressFeatureSetId: Long? = null
        var labels: List<String>? = null
        var rotation: Double? = null
        var geometry: AddressFeatureGeom? = null
        // All bits start set; reading labels clears bit 2 (value 4) and reading rotation clears
        // bit 3 (value 8).
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    addressFeatureSetId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addressFeatureSetId",
                        "address_feature_set",
                        reader
                    )
                }
                2 -> {
                    labels = nullableListOfStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the constructor receives null
                    // rather than the default, which is also null here.
                    mask = mask and 4.inv()
                }
                3 -> {
                    rotation = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    geometry = addressFeatureGeomAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "geometry",
                        "geom",
                        reader
                    )
                }
            }
        }
        reader.endObject()

        // Both defaulted properties were read, so the primary constructor can be used.
        return if (mask == -13) {
            // Worked case: with both keys present the mask is -1 & ~4 & ~8 = -13, and the required
            // fields are still checked for absence.
            val id1 = id ?: throw Util.missingProperty("id", "id", reader)
            val addressFeatureSetId1 = addressFeatureSetId ?: throw Util.missingProperty(
                "addressFeatureSetId",
                "address_feature_set",
                reader
            )
            val geometry1 = geometry ?: throw Util.missingProperty("geometry", "geom", reader)

            AddressFeature(
                id1,
                addressFeatureSetId1,
                labels,
                rotation,
                geometry1
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            var ctor = this.constructorRef
            // Only the first call through here pays for the reflective lookup.
            if (ctor == null) {
                // The parameter types mirror the data class, followed by the int default mask and
                // the marker class that the Kotlin-generated constructor takes last.
                ctor = AddressFeature::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    List::class.java,
                    Double::class.javaObjectType,
                    AddressFeatureGeom::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = ctor
            }

            // Example: if only labels is present the mask is -1 & ~4 = -5; bit 8 stays set, so
            // rotation receives its default null. The trailing null fills the marker parameter.
            ctor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                addressFeatureSetId ?: throw Util.missingProperty(
                    "addressFeatureSetId",
                    "address_feature_set",
                    reader
                ),
                labels,
                rotation,
                geometry ?: throw Util.missingProperty("geometry", "geom", reader),
                mask,
                null
            )
        }
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(AddressFeature)") }

    override fun toJson(writer: JsonWriter, value: AddressFeature?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value.id)
            writer.name("address_feature_set")
            longAdapter.toJson(writer, value.addressFeatureSetId)
            // Null labels or rotation are still named here, but JsonWriter omits the pair unless
            // serializeNulls is enabled.
            writer.name("labels")
            nullableListOfStringAdapter.toJson(writer, value.labels)
            writer.name("rotation")
            nullableDoubleAdapter.toJson(writer, value.rotation)
            writer.name("geom")
            addressFeatureGeomAdapter.toJson(writer, value.geometry)
            writer.endObject()
        }
    }
}
