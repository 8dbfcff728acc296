package com.talsatro.base.api.models.messaging

import Yb.s_2
import com.talsatro.base.api.models.PaginatedResponse

/**
 * previous and next default to null, so a page without either link still builds.
 */
@s_2(generateAdapter = true)
data class DriverMessagesResponse(
    override var results: List<DriverMessage>,
    override var previous: String? = null,
    override var next: String? = null,
) : PaginatedResponse<DriverMessage>
