/*
 * Holds a training category's id, name, optional order and required topic, as read from JSON.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainingModuleCategory(
    val id: Int,
    @Json(name = "name")
    val categoryName: String,
    @Json(name = "order")
    val categoryOrder: Int?,
    val topic: TrainingCategoryTopic,
)
