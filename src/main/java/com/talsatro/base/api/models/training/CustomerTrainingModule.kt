/*
 * Models a customer's link to a training module, mapping the JSON keys customer, date and
 * training_module onto differently named properties.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerTrainingModule(
    val id: Int,
    @Json(name = "customer")
    val customerId: Int,
    @Json(name = "date")
    val validityDate: String?,
    @Json(name = "training_module")
    val trainingModuleId: Int,
)
