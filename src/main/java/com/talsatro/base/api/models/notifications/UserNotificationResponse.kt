/*
 * Declares one page of user notifications, with nullable previous and next links that default to
 * null when absent from the JSON.
 */
package com.talsatro.base.api.models.notifications

import com.squareup.moshi.JsonClass

import com.talsatro.base.api.models.PaginatedResponse

@JsonClass(generateAdapter = true)
data class UserNotificationResponse(
    override var results: List<UserNotification>,
    override var previous: String? = null,
    override var next: String? = null
) : PaginatedResponse<UserNotification>
