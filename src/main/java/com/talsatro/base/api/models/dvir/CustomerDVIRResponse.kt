/*
 * Holds one page of a paged CustomerDVIR listing: the total count, optional next and previous page
 * URLs, and the page's results.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDVIRResponse(
    @Json(name = "count")
    val count: Int,
    @Json(name = "next")
    val nextURL: String?,
    @Json(name = "previous")
    val previousURL: String?,
    @Json(name = "results")
    val results: List<CustomerDVIR>,
)
