package com.talsatro.base.api.models.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationEventData(
    val route: String?,
    @Json(name = "route_day")
    val alriLio: String?,
    @Json(name = "route_day_id")
    val alriLioId: Long?
) {
    fun getRouteId(): Long? {
        // alriLioId wins when present. Otherwise only the digits of alriLio are kept, and an empty
        // result gives null instead of a toLong failure.
        return alriLioId ?: alriLio?.replace(Regex("[^\\d]"), "")?.ifEmpty { null }?.toLong()
    }
}
