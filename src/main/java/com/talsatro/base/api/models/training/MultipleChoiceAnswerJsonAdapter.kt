/*
 * Converts MultipleChoiceAnswer to and from a JSON object with the keys answer, order, correct and
 * attemptedAnswer, using Moshi sub-adapters built once per adapter instance. fromJson collects
 * each field and rejects an explicit JSON null for any of them. After the object ends, it calls
 * the normal constructor only if attemptedAnswer was read. Otherwise it calls the Kotlin defaults
 * constructor, which it looks up by reflection and caches in constructorRef. toJson always writes
 * all four keys in one fixed order.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MultipleChoiceAnswerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultipleChoiceAnswer>() {
    /**
     * selectName returns a key's index in this list, or -1 for an unknown key, so the when
     * branches 0 to 3 depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("answer", "order", "correct",
            "attemptedAnswer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "answerText")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "answerOrder")

    /**
     * One Boolean adapter serves both the correct and attemptedAnswer keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "answerIsCorrect")

    /**
     * Set after the first reflective lookup and reused afterwards; concurrent first calls may each
     * do the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MultipleChoiceAnswer>? = null

    public override fun fromJson(reader: JsonReader): MultipleChoiceAnswer {
        var answerText: String? = null
        var answerOrder: Int? = null
        var answerIsCorrect: Boolean? = null
        // Only a placeholder: if the key is absent, bit 0x8 of mask0 stays set and the constructor
        // uses the class's own default instead of this false.
        var attemptedAnswer: Boolean? = false
        // Starts with every bit set; a set bit tells the defaults constructor to use the declared
        // default for the parameter at that position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    answerText = stringAdapter.fromJson(reader)
                    if (answerText == null) {
                        // unexpectedNull covers a key that is present with a JSON null; a key that
                        // is absent is reported later by missingProperty.
                        throw Util.unexpectedNull("answerText", "answer", reader)
                    }
                }
                1 -> {
                    answerOrder = intAdapter.fromJson(reader)
                    if (answerOrder == null) {
                        throw Util.unexpectedNull("answerOrder", "order", reader)
                    }
                }
                2 -> {
                    answerIsCorrect = booleanAdapter.fromJson(reader)
                    if (answerIsCorrect == null) {
                        throw Util.unexpectedNull("answerIsCorrect", "correct", reader)
                    }
                }
                3 -> {
                    attemptedAnswer = booleanAdapter.fromJson(reader)
                    if (attemptedAnswer == null) {
                        throw Util.unexpectedNull("attemptedAnswer", "attemptedAnswer", reader)
                    }
                    // Clear the default-value bit of the fourth constructor parameter
                    mask0 = mask0 and 0x0000_0008.inv()
                }
            }
        }
        reader.endObject()
        // Example: once attemptedAnswer is read, mask0 is -1 with bit 0x8 cleared, which equals
        // 0x8.inv() and takes this branch; if the key is missing, mask0 stays -1 and the
        // reflective branch runs.
        if (mask0 == 0x0000_0008.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MultipleChoiceAnswer(
                    answerText = answerText ?: throw Util.missingProperty("answerText", "answer",
                            reader),
                    answerOrder = answerOrder ?: throw Util.missingProperty("answerOrder", "order",
                            reader),
                    answerIsCorrect = answerIsCorrect ?: throw
                    Util.missingProperty("answerIsCorrect", "correct", reader),
                    attemptedAnswer = attemptedAnswer!!
            )
        } else {
            // The parameter types list the four properties, then the int mask and the
            // DefaultConstructorMarker that Kotlin appends to a constructor with defaults.
            val localConstructor: Constructor<MultipleChoiceAnswer> =
                    this.constructorRef ?:
                    MultipleChoiceAnswer::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The required fields still throw missingProperty here; the false placeholder for
            // attemptedAnswer is ignored because bit 0x8 is still set in mask0.
            return localConstructor.newInstance(
                    answerText ?: throw Util.missingProperty("answerText", "answer", reader),
                    answerOrder ?: throw Util.missingProperty("answerOrder", "order", reader),
                    answerIsCorrect ?: throw Util.missingProperty("answerIsCorrect", "correct",
                            reader),
                    attemptedAnswer,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: MultipleChoiceAnswer?) {
        if (value_ == null) {
            // The message points callers to nullSafe(), which wraps this adapter so that a null
            // value is written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("answer")
        stringAdapter.toJson(writer, value_.answerText)
        writer.name("order")
        intAdapter.toJson(writer, value_.answerOrder)
        writer.name("correct")
        booleanAdapter.toJson(writer, value_.answerIsCorrect)
        writer.name("attemptedAnswer")
        booleanAdapter.toJson(writer, value_.attemptedAnswer)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact length of "GeneratedJsonAdapter(MultipleChoiceAnswer)".
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MultipleChoiceAnswer").append(')')
    }
}
