/*
 * Converts CustomerInspectionPoint to and from JSON, using Moshi adapters for Long,
 * InspectionPoint and Boolean. fromJson reads the keys in any order into locals and tracks in a
 * bitmask which defaulted flags were present. If all seven flags were present, it calls the
 * constructor directly. Otherwise it calls the Kotlin synthetic defaults constructor through
 * reflection, so the missing flags get their declared defaults. toJson always writes all nine
 * keys, defaults included.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerInspectionPointJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerInspectionPoint>() {
    /**
     * The index of each name is the branch number in fromJson, and for the seven flags it is also
     * the bit position cleared in mask, for example required at index 2 clears 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "inspection_point", "required", "warn_if_any_value", "err_if_any_value", "warn_if_true_value", "warn_if_false_value", "err_if_true_value", "err_if_false_value")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val inspectionPointAdapter: JsonAdapter<InspectionPoint> = moshi.adapter(InspectionPoint::class.java, emptySet(), "inspectionPoint")

    /**
     * One Boolean adapter is shared by all seven flags, and the name "required" is only used to
     * label errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "required")

    @Volatile
    private var constructorRef: Constructor<CustomerInspectionPoint>? = null

    override fun fromJson(reader: JsonReader): CustomerInspectionPoint {
        // All bits start set, meaning "use the default". Each flag read clears its own bit, while
        // bits 0 and 1, for id and inspectionPoint, are never cleared because those fields have no
        // default.
        var mask = -1
        reader.beginObject()
        var id: Long? = null
        var inspectionPoint: InspectionPoint? = null
        // The locals start at false so they can be passed as non-null arguments, but when a flag's
        // bit is still set, the defaults constructor ignores the passed value.
        var required: Boolean? = false
        var warnIfAnyValue: Boolean? = false
        var errIfAnyValue: Boolean? = false

        var warnIfTrueValue: Boolean? = false
        var warnIfFalseValue: Boolean? = false
        var errIfTrueValue: Boolean? = false
        var errIfFalseValue: Boolean? = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any key fails at once through unexpectedNull, even for flags
                    // that have a default, because only absence triggers a default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    inspectionPoint = inspectionPointAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "inspectionPoint", "inspection_point", reader
                    )
                }

                2 -> {
                    required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "required", "required", reader
                    )
                    // Clearing bit 2 records that required came from the JSON, so the constructor
                    // will not replace it with its default.
                    mask = mask and 4.inv()
                }

                3 -> {
                    warnIfAnyValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "warnIfAnyValue", "warn_if_any_value", reader
                    )
                    mask = mask and 8.inv()
                }
                4 -> {
                    errIfAnyValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errIfAnyValue", "err_if_any_value", reader
                    )
                    mask = mask and 16.inv()
                }
                5 -> {
                    warnIfTrueValue =  booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "warnIfTrueValue", "warn_if_true_value", reader
                    )
                    mask = mask and 32.inv()
                }
                6 -> {
                    warnIfFalseValue =  booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "warnIfFalseValue", "warn_if_false_value", reader
                    )
                    mask = mask and 64.inv()
                }
                7 -> {
                    errIfTrueValue =  booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errIfTrueValue", "err_if_true_value", reader
                    )
                    mask = mask and 128.inv()
                }
                8 -> {
                    errIfFalseValue =  booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errIfFalseValue", "err_if_false_value", reader
                    )
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // The flag bits 4+8+16+32+64+128+256 add up to 508, and -1 with those bits cleared is
        // -509, so this holds only when every flag was present. For example, JSON with only id,
        // inspection_point and required gives -1 and not 4, which is -5, and so it takes the
        // reflective branch.
        if (mask == -509) {
            // All parameters with defaults are non-null, call the constructor directly.
            return CustomerInspectionPoint(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                inspectionPoint = inspectionPoint ?: throw Util.missingProperty(
                    "inspectionPoint", "inspection_point", reader
                ),
                required = required!!,
                warnIfAnyValue = warnIfAnyValue!!,
                errIfAnyValue = errIfAnyValue!!,
                warnIfTrueValue = warnIfTrueValue!!,
                warnIfFalseValue = warnIfFalseValue!!,
                errIfTrueValue = errIfTrueValue!!,
                errIfFalseValue = errIfFalseValue!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CustomerInspectionPoint> =
                this.constructorRef ?: CustomerInspectionPoint::class.java.getDeclaredConstructor(
                    Long::class.java, InspectionPoint::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the declared parameter order, then the mask, whose set bits
            // tell the constructor which parameters take their defaults, then null for the
            // DefaultConstructorMarker. A missing id or inspectionPoint still throws
            // missingProperty before the constructor runs.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                inspectionPoint ?: throw Util.missingProperty("inspectionPoint", "inspection_point", reader),
                required,
                warnIfAnyValue,
                errIfAnyValue,
                warnIfTrueValue,
                warnIfFalseValue,
                errIfTrueValue,
                errIfFalseValue,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomerInspectionPoint?) {
        // Nullable values must go through nullSafe(), because this adapter refuses null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in declaration order and every flag is written, so defaulted values
        // appear in the output even if they were absent from the input.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("inspection_point")
        inspectionPointAdapter.toJson(writer, value_.inspectionPoint)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)
        writer.name("warn_if_any_value")
        booleanAdapter.toJson(writer, value_.warnIfAnyValue)
        writer.name("err_if_any_value")
        booleanAdapter.toJson(writer, value_.errIfAnyValue)
        writer.name("warn_if_true_value")
        booleanAdapter.toJson(writer, value_.warnIfTrueValue)
        writer.name("warn_if_false_value")
        booleanAdapter.toJson(writer, value_.warnIfFalseValue)
        writer.name("err_if_true_value")
        booleanAdapter.toJson(writer, value_.errIfTrueValue)
        writer.name("err_if_false_value")
        booleanAdapter.toJson(writer, value_.errIfFalseValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CustomerInspectionPoint").append(')')
    }
}
