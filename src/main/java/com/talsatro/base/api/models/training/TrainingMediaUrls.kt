package com.talsatro.base.api.models.training

import com.squareup.moshi.Json

/**
 * Playable address of a training module's video; SessionAndTrainingRepo reads videoUrl.
 */
data class TrainingMediaUrls(
    @Json(name = "video_url") val videoUrl: String? = null
)
