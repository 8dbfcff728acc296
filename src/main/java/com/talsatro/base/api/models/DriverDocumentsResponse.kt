/*
 * DriverDocumentsResponse holds the results array of documents from a JSON response.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverDocumentsResponse(
    var results: List<DriverDocument>
)
