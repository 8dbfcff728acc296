/*
 * JSON login result with a required token, plus nullable session_id, org_id and sub_org_id under
 * snake_case keys.
 */
package com.talsatro.base.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GLNLogin(@Json(name = "session_id") val sessionId: String?, val token: String, @Json(name = "org_id") val orgId: String?, @Json(name = "sub_org_id") val subOrgId: String?)
