/*
 * Converts MultipleChoiceQuestion to and from JSON, mapping the keys order and question onto
 * questionOrder and questionText. fromJson fills a local variable for each key and tracks in mask0
 * which of the two defaulted flags it has seen. It calls the constructor directly only when both
 * flags are present. Otherwise it calls the cached reflective defaults constructor, so each
 * missing flag takes the data class default. The answer list goes through Moshi's List adapter,
 * which delegates each element to whatever adapter Moshi supplies for MultipleChoiceAnswer.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MultipleChoiceQuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultipleChoiceQuestion>() {
    /**
     * Branches 0 to 6 in fromJson correspond to these positions, and -1 means the key is unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order", "question",
            "explanation", "answers", "questionAnswered", "answeredCorrectly")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    /**
     * Nullable, so a JSON null for question or explanation is accepted as a plain null rather than
     * an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "questionText")

    /**
     * Built from the parameterized type List<MultipleChoiceAnswer> so that Moshi resolves the
     * element adapter as well.
     */
    private val listOfMultipleChoiceAnswerAdapter:
            JsonAdapter<List<MultipleChoiceAnswer>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MultipleChoiceAnswer::class.java), emptySet(), "answers")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "questionAnswered")

    /**
     * Filled on the first fromJson that needs defaults and reused after that; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MultipleChoiceQuestion>? = null

    public override fun fromJson(reader: JsonReader): MultipleChoiceQuestion {
        var id: Int? = null
        var questionOrder: Int? = null
        var questionText: String? = null
        var explanation: String? = null
        var answers: List<MultipleChoiceAnswer>? = null
        var questionAnswered: Boolean? = false
        // Example: the class default is true, but this placeholder is false; when the key is
        // missing, bit 0x40 stays set, so the reflective constructor ignores this false and stores
        // true.
        var answeredCorrectly: Boolean? = false
        // Bit 0x20 is parameter position 5 (questionAnswered) and bit 0x40 is position 6
        // (answeredCorrectly); the other bits stay set but mark parameters that have no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    questionOrder = intAdapter.fromJson(reader)
                    if (questionOrder == null) {
                        throw Util.unexpectedNull("questionOrder", "order", reader)
                    }
                }
                // These keys have no null check, so either a JSON null or an absent key leaves the
                // property null.
                2 -> questionText = nullableStringAdapter.fromJson(reader)
                3 -> explanation = nullableStringAdapter.fromJson(reader)
                4 -> {
                    answers = listOfMultipleChoiceAnswerAdapter.fromJson(reader)
                    if (answers == null) {
                        throw Util.unexpectedNull("answers", "answers", reader)
                    }
                }
                5 -> {
                    questionAnswered = booleanAdapter.fromJson(reader)
                    if (questionAnswered == null) {
                        throw Util.unexpectedNull("questionAnswered", "questionAnswered", reader)
                    }
                    // Clearing the bit records that this flag came from JSON and must not be
                    // replaced by its default.
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    answeredCorrectly = booleanAdapter.fromJson(reader)
                    if (answeredCorrectly == null) {
                        throw Util.unexpectedNull("answeredCorrectly", "answeredCorrectly", reader)
                    }
                    mask0 = mask0 and 0x0000_0040.inv()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0x60.inv() only when both bit 0x20 and bit 0x40 have been cleared, meaning
        // both flag keys were read.
        if (mask0 == 0x0000_0060.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MultipleChoiceQuestion(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    questionOrder = questionOrder ?: throw Util.missingProperty("questionOrder",
                            "order", reader),
                    questionText = questionText,
                    explanation = explanation,
                    answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
                    questionAnswered = questionAnswered!!,
                    answeredCorrectly = answeredCorrectly!!
            )
        } else {
            // The types mirror the seven properties in declaration order, followed by the int mask
            // and the DefaultConstructorMarker.
            val localConstructor: Constructor<MultipleChoiceQuestion> =
                    this.constructorRef ?:
                    MultipleChoiceQuestion::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Example: if only questionAnswered was read, mask0 is 0x20.inv(), so
            // answeredCorrectly takes its default while questionAnswered keeps the value from
            // JSON.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    questionOrder ?: throw Util.missingProperty("questionOrder", "order", reader),
                    questionText,
                    explanation,
                    answers ?: throw Util.missingProperty("answers", "answers", reader),
                    questionAnswered,
                    answeredCorrectly,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: MultipleChoiceQuestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // All seven keys are always written, including question and explanation when they are
        // null, so a round trip keeps the flag values.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("order")
        intAdapter.toJson(writer, value_.questionOrder)
        writer.name("question")
        nullableStringAdapter.toJson(writer, value_.questionText)
        writer.name("explanation")
        nullableStringAdapter.toJson(writer, value_.explanation)
        writer.name("answers")
        listOfMultipleChoiceAnswerAdapter.toJson(writer, value_.answers)
        writer.name("questionAnswered")
        booleanAdapter.toJson(writer, value_.questionAnswered)
        writer.name("answeredCorrectly")
        booleanAdapter.toJson(writer, value_.answeredCorrectly)
        writer.endObject()
    }

    /**
     * The capacity of 44 matches the length of "GeneratedJsonAdapter(MultipleChoiceQuestion)".
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MultipleChoiceQuestion").append(')')
    }
}
