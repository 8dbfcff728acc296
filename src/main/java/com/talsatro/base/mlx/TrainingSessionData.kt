/*
 * Moshi payload with Type defaulting to 1, a required token, and session and organization ids that
 * may be null.
 */
package com.talsatro.base.mlx

import com.squareup.moshi.Json

data class TrainingSessionData(
    @Json(name = "Type") val type: Int = 1,
    @Json(name = "Token") val token: String,
    @Json(name = "SessionId") val sessionId: String?,
    @Json(name = "OrgId") val orgId: String?,
    @Json(name = "SubOrgId") val subOrgId: String?
)
