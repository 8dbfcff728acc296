/*
 * Converts TrainingModule to and from a JSON object with Moshi, one field at a time, handing each
 * value to a per-type adapter built once in the constructor. fromJson collects fields into local
 * nullables, tracks in a bitmask which defaulted keys were seen, and then builds the model either
 * through the normal constructor or through Kotlin's synthetic defaults constructor found by
 * reflection and cached. toJson writes every property back under the same keys, including
 * completed, so a write followed by a read keeps the flag. The key list, the when indices, the
 * mask bits and the reflective parameter list must all follow the data class's parameter order.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrainingModuleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrainingModule>() {
    /**
     * Position in this list is the index selectName returns, so the order must stay in step with
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "date",
        "training_category",
        "title",
        "description",
        "image_content",
        "is_training_test",
        "text_content",
        "order",
        "training_media",
        "multiple_choice_questions",
        "true_false_questions",
        "questions_required_correct_count",
        "vimeoLink",
        "completed",
    )

    /**
     * The last argument is the property name Moshi uses in this adapter's error messages;
     * stringAdapter and nullableIntAdapter are each shared by several fields even though only one
     * name is given.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "moduleDate")

    /**
     * Declared nullable so that fromJson can turn a JSON null into unexpectedNull itself.
     */
    private val trainingModuleCategoryAdapter: JsonAdapter<TrainingModuleCategory?> = moshi.adapter(TrainingModuleCategory::class.java, emptySet(), "trainingCategory")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "moduleTitle")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isTrainingTest")

    /**
     * javaObjectType gives a boxed Integer adapter, which can return null for the two optional
     * integer fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "moduleOrder")

    private val nullableTrainingMediaAdapter: JsonAdapter<TrainingMedia?> = moshi.adapter(TrainingMedia::class.java, emptySet(), "trainingMedia")

    private val listOfMultipleChoiceQuestionAdapter: JsonAdapter<List<MultipleChoiceQuestion>> = moshi.adapter(Types.newParameterizedType(List::class.java, MultipleChoiceQuestion::class.java), emptySet(), "multipleChoiceQuestions")

    private val listOfTrueFalseQuestionAdapter: JsonAdapter<List<TrueFalseQuestion>> = moshi.adapter(Types.newParameterizedType(List::class.java, TrueFalseQuestion::class.java), emptySet(), "trueFalseQuestions")

    @Volatile
    private var constructorRef: Constructor<TrainingModule>? = null

    override fun fromJson(reader: JsonReader): TrainingModule {
        var id: Long? = null
        var moduleDate: String? = null
        var trainingCategory: TrainingModuleCategory? = null
        var moduleTitle: String? = null
        var moduleDescription: String? = null
        var imageContentUrl: String? = null
        var isTrainingTest: Boolean? = null
        var textContent: String? = null
        var moduleOrder: Int? = null
        var trainingMedia: TrainingMedia? = null
        var multipleChoiceQuestions: List<MultipleChoiceQuestion>? = null
        var trueFalseQuestions: List<TrueFalseQuestion>? = null
        var requiredCorrectCount: Int? = null
        var vimeoLink: String? = null
        // Starts at false rather than null, so the fast path's cast to Boolean never meets a null.
        var completed: Boolean? = false

        reader.beginObject()
        // All bits start set; reading questions_required_correct_count, vimeoLink or completed
        // clears bit 12, 13 or 14, matching those parameters' positions.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their whole value, including
                    // nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null on a required key throws unexpectedNull right away,
                    // naming both the property and the JSON key; a key that never appears is
                    // reported later by missingProperty.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // Optional fields take an explicit null without error.
                    moduleDate = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    trainingCategory = trainingModuleCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainingCategory", "training_category", reader)
                }
                3 -> {
                    moduleTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moduleTitle", "title", reader)
                }
                4 -> {
                    moduleDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moduleDescription", "description", reader)
                }
                5 -> {
                    imageContentUrl = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    isTrainingTest = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTrainingTest", "is_training_test", reader)
                }
                7 -> {
                    textContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textContent", "text_content", reader)
                }
                8 -> {
                    moduleOrder = nullableIntAdapter.fromJson(reader)
                }
                9 -> {
                    trainingMedia = nullableTrainingMediaAdapter.fromJson(reader)
                }
                10 -> {
                    multipleChoiceQuestions = listOfMultipleChoiceQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multipleChoiceQuestions", "multiple_choice_questions", reader)
                }
                11 -> {
                    trueFalseQuestions = listOfTrueFalseQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trueFalseQuestions", "true_false_questions", reader)
                }
                12 -> {
                    requiredCorrectCount = nullableIntAdapter.fromJson(reader)
                    // Clears bit 12 (0x1000) even when the value read is null, so a null here
                    // still counts as present.
                    mask0 = mask0 and (0x1000).inv()
                }
                13 -> {
                    vimeoLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2000).inv()
                }
                14 -> {
                    // completed may be absent but not null: an explicit null throws although the
                    // field has a default.
                    completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed", "completed", reader)
                    mask0 = mask0 and (0x4000).inv()
                }
            }
        }
        reader.endObject()
        // -28673 is -1 with 0x1000, 0x2000 and 0x4000 (28672 in total) cleared, so this branch
        // runs only when all three defaulted keys were read, and the ordinary constructor can be
        // called without reflection.
        if (mask0 == (-28673).toInt()) {
            return TrainingModule(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                moduleDate = moduleDate,
                trainingCategory = trainingCategory ?: throw Util.missingProperty("trainingCategory", "training_category", reader),
                moduleTitle = moduleTitle ?: throw Util.missingProperty("moduleTitle", "title", reader),
                moduleDescription = moduleDescription ?: throw Util.missingProperty("moduleDescription", "description", reader),
                imageContentUrl = imageContentUrl,
                isTrainingTest = isTrainingTest ?: throw Util.missingProperty("isTrainingTest", "is_training_test", reader),
                textContent = textContent ?: throw Util.missingProperty("textContent", "text_content", reader),
                moduleOrder = moduleOrder,
                trainingMedia = trainingMedia,
                multipleChoiceQuestions = multipleChoiceQuestions ?: throw Util.missingProperty("multipleChoiceQuestions", "multiple_choice_questions", reader),
                trueFalseQuestions = trueFalseQuestions ?: throw Util.missingProperty("trueFalseQuestions", "true_false_questions", reader),
                requiredCorrectCount = requiredCorrectCount,
                vimeoLink = vimeoLink,
                completed = completed as Boolean,
            )
        } else {
            // The parameter types mirror the primary constructor in order, followed by the int
            // default mask and Moshi's DEFAULT_CONSTRUCTOR_MARKER, which is the shape of Kotlin's
            // synthetic defaults constructor; adding or reordering a field means changing this
            // list as well.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TrainingModule> = this.constructorRef ?:
            TrainingModule::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                TrainingModuleCategory::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaObjectType,
                TrainingMedia::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Arguments are passed in declaration order, then mask0, where each bit still set
            // tells Kotlin to use that parameter's declared default in place of the passed value,
            // then null in the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                moduleDate,
                trainingCategory ?: throw Util.missingProperty("trainingCategory", "training_category", reader),
                moduleTitle ?: throw Util.missingProperty("moduleTitle", "title", reader),
                moduleDescription ?: throw Util.missingProperty("moduleDescription", "description", reader),
                imageContentUrl,
                isTrainingTest ?: throw Util.missingProperty("isTrainingTest", "is_training_test", reader),
                textContent ?: throw Util.missingProperty("textContent", "text_content", reader),
                moduleOrder,
                trainingMedia,
                multipleChoiceQuestions ?: throw Util.missingProperty("multipleChoiceQuestions", "multiple_choice_questions", reader),
                trueFalseQuestions ?: throw Util.missingProperty("trueFalseQuestions", "true_false_questions", reader),
                requiredCorrectCount,
                vimeoLink,
                completed,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes the keys in a fixed order; a null field is passed to the writer, whose own null
     * setting decides whether that name and a null are emitted.
     */
    override fun toJson(writer: JsonWriter, value_: TrainingModule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.moduleDate)
        writer.name("training_category")
        trainingModuleCategoryAdapter.toJson(writer, value_.trainingCategory)
        writer.name("title")
        stringAdapter.toJson(writer, value_.moduleTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value_.moduleDescription)
        writer.name("image_content")
        nullableStringAdapter.toJson(writer, value_.imageContentUrl)
        writer.name("is_training_test")
        booleanAdapter.toJson(writer, value_.isTrainingTest)
        writer.name("text_content")
        stringAdapter.toJson(writer, value_.textContent)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.moduleOrder)
        writer.name("training_media")
        nullableTrainingMediaAdapter.toJson(writer, value_.trainingMedia)
        writer.name("multiple_choice_questions")
        listOfMultipleChoiceQuestionAdapter.toJson(writer, value_.multipleChoiceQuestions)
        writer.name("true_false_questions")
        listOfTrueFalseQuestionAdapter.toJson(writer, value_.trueFalseQuestions)
        writer.name("questions_required_correct_count")
        nullableIntAdapter.toJson(writer, value_.requiredCorrectCount)
        // vimeoLink has no @Json name in the model, so its key is the property name itself, unlike
        // the snake_case keys around it.
        writer.name("vimeoLink")
        nullableStringAdapter.toJson(writer, value_.vimeoLink)
        writer.name("completed")
        booleanAdapter.toJson(writer, value_.completed)

        writer.endObject()
    }

    /**
     * Used only when the adapter is printed, for example in Moshi's error and debug output.
     */
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("TrainingModule").append(')')
        }
    }
}
