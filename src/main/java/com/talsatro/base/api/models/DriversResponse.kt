/*
 * One page of drivers; results is required, and next and previous default to null.
 */
package com.talsatro.base.api.models

data class DriversResponse(
    override var results: List<Driver>,
    override var next: String? = null,
    override var previous: String? = null
) : PaginatedResponse<Driver>
