/*
 * Holds one training session record as exchanged in JSON, with each Kotlin property mapped to the
 * JSON key given in its @Json annotation.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The non-null properties id, trainingModuleId, driverId, questionAnswers and sessionCompleted
 * must be present in JSON, while the nullable ones become null when their key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class TrainingSession(
    val id: Long,
    @Json(name = "dt")
    val completedDate: OffsetDateTime?,
    @Json(name = "created")
    val created: OffsetDateTime?,
    @Json(name = "expires")
    val expires: OffsetDateTime?,
    @Json(name = "training_module")
    val trainingModuleId: Long,
    @Json(name = "driver")
    val driverId: Long,
    @Json(name = "signature")
    val signatureUrl: String?,
    @Json(name = "signature_thumbnail")
    val signatureThumbnailUrl: String?,
    @Json(name = "question_answers")
    val questionAnswers: List<TrainingSessionQuestionAnswer>,
    @Json(name = "test_score")
    val testScore: Int?,
    @Json(name = "driver_passed")
    val driverPassed: Boolean?,
    @Json(name = "completed")
    val sessionCompleted: Boolean,
)
