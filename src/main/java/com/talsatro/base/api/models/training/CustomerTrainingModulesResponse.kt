/*
 * Holds a count, optional next and previous strings, and a list of customer training modules.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerTrainingModulesResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<CustomerTrainingModule>,
)
