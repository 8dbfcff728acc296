/*
 * Moshi model for one page of stop packages, holding the results plus optional previous and next
 * links that default to null.
 */
package com.talsatro.base.api.models.packages

import com.talsatro.base.api.models.PaginatedResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopPackageListResponse(
    override var results: List<StopPackage>,
    override var previous: String? = null,
    override var next: String? = null
) : PaginatedResponse<StopPackage>
