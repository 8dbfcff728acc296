package com.talsatro.base.api.models.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Submission payload holding the driver id, a base64 image written under the key "signature", and
 * the module id under "training_module"; driver keeps its property name as its key.
 */
@JsonClass(generateAdapter = true)
data class TrainingModuleSubmit(
    val driver: Long,

    @Json(name = "signature")
    val base64Image: String,

    @Json(name = "training_module")
    val moduleId: Long
)
