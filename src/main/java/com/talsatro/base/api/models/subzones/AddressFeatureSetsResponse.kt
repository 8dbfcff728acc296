/*
 * Holds a list of address feature sets with optional previous and next strings, exposed through
 * the PaginatedResponse interface.
 */
package com.talsatro.base.api.models.subzones

import com.squareup.moshi.JsonClass

import com.talsatro.base.api.models.PaginatedResponse

@JsonClass(generateAdapter = true)
data class AddressFeatureSetsResponse(
    override var results: List<AddressFeatureSet>,
    override var previous: String? = null,
    override var next: String? = null,
) : PaginatedResponse<AddressFeatureSet>
