/*
 * Holds one page of map annotations with optional next and previous references.
 */
package com.talsatro.base.api.models

data class MapAnnotationsResponse(
    override var results: List<MapAnnotation>,
    override var next: String? = null,
    override var previous: String? = null
) : PaginatedResponse<MapAnnotation>
