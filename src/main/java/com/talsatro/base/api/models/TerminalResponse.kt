/*
 * One page of Terminal items from a paginated response; previous and next default to null when the
 * JSON lacks them.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TerminalResponse(
    override var results: List<Terminal>,
    override var previous: String? = null,
    override var next: String? = null,
) : PaginatedResponse<Terminal>
