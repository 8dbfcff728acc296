/*
 * A model read through a generated adapter: an integer id with an optional name.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TrainingCategoryTopic(
    public val id: Int,
    public val name: String?
)
