/*
 * Converts TrainingSession to and from a JSON object with twelve keys, renaming between JSON and
 * Kotlin names such as dt and completedDate. fromJson holds each field in a nullable local and
 * fills it as its key arrives, in any order. It then checks that id, training_module, driver,
 * question_answers and completed were all present before it builds the object. toJson writes every
 * key in a fixed order. Each value type goes through one adapter taken from the Moshi instance at
 * construction, so date and list handling come from whatever adapters that instance has
 * registered.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class TrainingSessionJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingSession>() {

    /**
     * The position of each name here is the branch number in fromJson's when; inserting or
     * reordering a name without renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "dt", "created", "expires", "training_module", "driver",
        "signature", "signature_thumbnail", "question_answers", "test_score",
        "driver_passed", "completed"
    )

    /**
     * Shared by id, training_module and driver, which are all required longs; the name argument
     * only labels the lookup in Moshi's errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    /**
     * Moshi has no built-in java.time adapter, so the Moshi instance must have one registered for
     * OffsetDateTime or this lookup fails.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "completedDate"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "signatureUrl"
    )

    /**
     * Builds the type List<TrainingSessionQuestionAnswer> so that Moshi's collection adapter
     * decodes each element with the adapter for TrainingSessionQuestionAnswer.
     */
    private val listOfTrainingSessionQuestionAnswerAdapter: JsonAdapter<List<TrainingSessionQuestionAnswer>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, TrainingSessionQuestionAnswer::class.java
            ), emptySet(), "questionAnswers"
        )

    /**
     * Boxed Int and Boolean types let a JSON null decode to null for test_score and driver_passed.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "testScore"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "driverPassed"
    )

    /**
     * Used only for completed, which must be present and non-null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "sessionCompleted"
    )

    /**
     * Expects the reader to be positioned at a JSON object; any other token makes beginObject
     * throw.
     */
    override fun fromJson(reader: JsonReader): TrainingSession {
        reader.beginObject()
        var id: Long? = null
        var trainingModuleId: Long? = null
        var driverId: Long? = null
        var sessionCompleted: Boolean? = null
        var completedDate: OffsetDateTime? = null
        var created: OffsetDateTime? = null
        var expires: OffsetDateTime? = null
        var signatureUrl: String? = null
        var signatureThumbnailUrl: String? = null
        var questionAnswers: List<TrainingSessionQuestionAnswer>? = null
        var testScore: Int? = null
        var driverPassed: Boolean? = null
        // Keys may arrive in any order. A duplicate key overwrites the earlier value, and an
        // unknown key selects -1 and has its value skipped whole, including any nested objects.
        while (reader.hasNext()) {
            val x1 = reader.selectName(options)
            when (x1) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                    }
                }

                1 -> {
                    // Nullable fields treat JSON null and absence alike, so a decoded null cannot
                    // tell the two apart.
                    completedDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                }

                2 -> {
                    created = nullableOffsetDateTimeAdapter.fromJson(reader)
                }

                3 -> {
                    expires = nullableOffsetDateTimeAdapter.fromJson(reader)
                }

                4 -> {
                    trainingModuleId = longAdapter.fromJson(reader)
                    if (trainingModuleId == null) {
                        throw Util.unexpectedNull(
                            "trainingModuleId", "training_module", reader
                        )
                    }
                }

                5 -> {
                    driverId = longAdapter.fromJson(reader)
                    if (driverId == null) {
                        throw Util.unexpectedNull(
                            "driverId", "driver", reader
                        )
                    }
                }

                6 -> {
                    signatureUrl = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    signatureThumbnailUrl = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    questionAnswers = listOfTrainingSessionQuestionAnswerAdapter.fromJson(reader)
                    // An empty array decodes to an empty list and passes; only JSON null fails
                    // here.
                    if (questionAnswers == null) {
                        throw Util.unexpectedNull(
                            "questionAnswers",
                            "question_answers",
                            reader
                        )
                    }
                }

                9 -> {
                    testScore = nullableIntAdapter.fromJson(reader)
                }

                10 -> {
                    driverPassed = nullableBooleanAdapter.fromJson(reader)
                }

                11 -> {
                    sessionCompleted = booleanAdapter.fromJson(reader)
                    if (sessionCompleted == null) {
                        throw Util.unexpectedNull(
                            "sessionCompleted", "completed", reader
                        )
                    }
                }
            }
        }
        // Required fields are checked after endObject because absence is only known once every key
        // has been read; for {"id":1} the first check to fail is training_module.
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (trainingModuleId == null) {
            throw Util.missingProperty(
                "trainingModuleId", "training_module", reader
            )
        }
        if (driverId == null) {
            throw Util.missingProperty("driverId", "driver", reader)
        }
        if (questionAnswers == null) {
            throw Util.missingProperty(
                "questionAnswers", "question_answers", reader
            )
        }
        if (sessionCompleted == null) {
            throw Util.missingProperty(
                "sessionCompleted", "completed", reader
            )
        }
        return TrainingSession(
            id = id,
            completedDate = completedDate,
            created = created,
            expires = expires,
            trainingModuleId = trainingModuleId,
            driverId = driverId,
            signatureUrl = signatureUrl,
            signatureThumbnailUrl = signatureThumbnailUrl,
            questionAnswers = questionAnswers,
            testScore = testScore,
            driverPassed = driverPassed,
            sessionCompleted = sessionCompleted,
        )
    }

    /**
     * All twelve keys are written; for null values in nullable fields, the writer's serializeNulls
     * setting decides whether the key is emitted with null or dropped.
     */
    override fun toJson(writer: JsonWriter, value_: TrainingSession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value_.id)
            writer.name("dt")
            nullableOffsetDateTimeAdapter.toJson(writer, value_.completedDate)
            writer.name("created")
            nullableOffsetDateTimeAdapter.toJson(writer, value_.created)
            writer.name("expires")
            nullableOffsetDateTimeAdapter.toJson(writer, value_.expires)
            writer.name("training_module")
            longAdapter.toJson(writer, value_.trainingModuleId)
            writer.name("driver")
            longAdapter.toJson(writer, value_.driverId)
            writer.name("signature")
            nullableStringAdapter.toJson(writer, value_.signatureUrl)
            writer.name("signature_thumbnail")
            nullableStringAdapter.toJson(writer, value_.signatureThumbnailUrl)
            writer.name("question_answers")
            listOfTrainingSessionQuestionAnswerAdapter.toJson(writer, value_.questionAnswers)
            writer.name("test_score")
            nullableIntAdapter.toJson(writer, value_.testScore)
            writer.name("driver_passed")
            nullableBooleanAdapter.toJson(writer, value_.driverPassed)
            writer.name("completed")
            booleanAdapter.toJson(writer, value_.sessionCompleted)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The 37 is only the StringBuilder's initial capacity; the returned text is the literal
        // appended below.
        val x = 37
        return buildString(x) {
            append("GeneratedJsonAdapter(TrainingSession)")
        }
    }
}
