/*
 * Pairs a count with a list of customers; Moshi generates its JSON adapter.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomersResponse(
    val count: Int,
    val results: List<Customer>
)
