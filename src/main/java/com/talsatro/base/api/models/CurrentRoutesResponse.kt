package com.talsatro.base.api.models

import com.squareup.moshi.JsonClass

/** Contains a list of routes */
@JsonClass(generateAdapter = true)
data class CurrentRoutesResponse(
    override var results: List<CurrentRoute>,
    override var previous: String? = null,
    override var next: String? = null
) : PaginatedResponse<CurrentRoute>
