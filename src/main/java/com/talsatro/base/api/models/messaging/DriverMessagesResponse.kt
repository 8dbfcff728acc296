/*
 * Holds one page of driver messages, with optional previous and next strings, satisfying
 * PaginatedResponse.
 */
package com.talsatro.base.api.models.messaging

import com.squareup.moshi.JsonClass
import com.talsatro.base.api.models.PaginatedResponse

@JsonClass(generateAdapter = true)
data class DriverMessagesResponse(
    override var results: List<DriverMessage>,
    override var previous: String? = null,
    override var next: String? = null,
) : PaginatedResponse<DriverMessage>
