package com.talsatro.base.mlx

import Yb.q_2

/**
 * Type defaults to 1; session and org ids may be null.
 */
data class TrainingSessionData(
    @q_2(name = "Type") val type: Int = 1,
    @q_2(name = "Token") val token: String,
    @q_2(name = "SessionId") val sessionId: String?,
    @q_2(name = "OrgId") val orgId: String?,
    @q_2(name = "SubOrgId") val subOrgId: String?
)
