package com.talsatro.base.api.models.training

import com.squareup.moshi.Json

/**
 * The media attached to a training module, stored as JSON in its trainingMedia column.
 */
data class TrainingMedia(
    @Json(name = "video_url") val videoUrl: String? = null
)
