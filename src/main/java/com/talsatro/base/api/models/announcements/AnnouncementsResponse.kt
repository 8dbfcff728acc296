/*
 * Page of announcements whose results list is required and whose previous and next links default
 * to null.
 */
package com.talsatro.base.api.models.announcements

import com.talsatro.base.api.models.PaginatedResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementsResponse(
    override var results: List<Announcement>,
    override var previous: String? = null,
    override var next: String? = null,
) : PaginatedResponse<Announcement>
