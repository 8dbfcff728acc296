/*
 * One page of AnnouncementsSession results under the PaginatedResponse contract; previous and next
 * are optional strings defaulting to null.
 */
package com.talsatro.base.api.models.announcements

import com.squareup.moshi.JsonClass

import com.talsatro.base.api.models.PaginatedResponse

@JsonClass(generateAdapter = true)
data class AnnouncementsSessionResponse(
    override var results: List<AnnouncementsSession>,
    override var previous: String? = null,
    override var next: String? = null
) : PaginatedResponse<AnnouncementsSession>
